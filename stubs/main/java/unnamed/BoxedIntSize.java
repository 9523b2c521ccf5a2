package unnamed;

/* Stand-in for Compose's IntSize as a boxed value: the packed value, and equality of two packed sizes. */
public final class BoxedIntSize {
    public final long packedValue;

    public BoxedIntSize(long a) {
        this.packedValue = a;
    }

    public static boolean equals(long first, long second) {
        return first == second;
    }
}
