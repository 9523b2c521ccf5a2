package unnamed;

/* Stand-in for Compose's TransformOrigin: two fractions packed in a long; compile-only. */
public final class TransformOrigin {
    public final long packedValue;

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }
}
