package unnamed;

/* Stand-in for the holder of Compose's Constraints factory and constrain; compile-only: no layout runs here. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) with the R8 default mask. */
    public static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        throw new UnsupportedOperationException("layout is not run by the Compose stand-in");
    }

    /** Constraints.constrain(size). */
    public static long constrain(long constraints, long size) {
        throw new UnsupportedOperationException("layout is not run by the Compose stand-in");
    }
}
