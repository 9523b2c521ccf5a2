package unnamed;

/* Stand-in for Compose's geometry Size: width and height floats packed in a long. */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }
}
