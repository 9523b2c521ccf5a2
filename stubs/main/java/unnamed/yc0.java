package unnamed;

/* Stand-in for Compose's IntSize as a boxed value (minified yc0): the packed value a, and equality of two packed sizes. */
public final class yc0 {
    public final long a;

    public yc0(long a) {
        this.a = a;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
