package unnamed;

/* Stand-in for foundation's OrientationIndependentConstraints accessors; compile-only: no layout runs here. */
public final class ConstraintsUtils {
    private ConstraintsUtils() {
    }

    public static int mainAxisMax(long orientedConstraints) {
        throw new UnsupportedOperationException("layout is not run by the Compose stand-in");
    }
}
