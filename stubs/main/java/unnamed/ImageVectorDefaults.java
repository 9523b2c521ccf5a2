package unnamed;

/* Stand-in for Compose's VectorKt.DefaultFillType: PathFillType.NonZero. */
public final class ImageVectorDefaults {
    public static final int defaultFill = 0;

    private ImageVectorDefaults() {
    }
}
