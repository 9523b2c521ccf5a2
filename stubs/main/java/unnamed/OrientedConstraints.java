package unnamed;

/* Stand-in for foundation's OrientationIndependentConstraints factory; compile-only: no layout runs here. */
public final class OrientedConstraints {
    private OrientedConstraints() {
    }

    public static long orient(long constraints, LayoutOrientation orientation) {
        throw new UnsupportedOperationException("layout is not run by the Compose stand-in");
    }
}
