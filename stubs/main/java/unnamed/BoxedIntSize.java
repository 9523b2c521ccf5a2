package unnamed;

/* Stand-in for Compose's IntSize as a boxed value: the packed value a, and equality of two packed sizes. */
public final class BoxedIntSize {
    public final long a;

    public BoxedIntSize(long a) {
        this.a = a;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
