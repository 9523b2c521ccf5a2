package unnamed;

/* Stand-in for Compose's TransformOrigin under its minified name kt1: two fractions packed in a long; compile-only. */
public final class kt1 {
    public final long packedValue;

    public kt1(long packedValue) {
        this.packedValue = packedValue;
    }
}
