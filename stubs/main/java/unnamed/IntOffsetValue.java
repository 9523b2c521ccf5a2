package unnamed;

/* Stand-in for Compose's IntOffset: x in the high 32 bits, y in the low 32. */
public final class IntOffsetValue {
    public final long packedValue;

    public IntOffsetValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
