package unnamed;

/* Stand-in for Compose's VectorKt.DefaultFillType (renamed ImageVectorDefaults): PathFillType.NonZero. */
public final class ImageVectorDefaults {
    public static final int defaultFill = 0;

    private ImageVectorDefaults() {
    }
}
