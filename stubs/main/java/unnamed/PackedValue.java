package unnamed;

/* Stand-in for Compose's TextRange: start and end packed in a long; defaultValue is the empty range at 0. */
public final class PackedValue {
    public static final long defaultValue = 0L;

    public final long packedValue;

    public PackedValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
