package unnamed;

/* Stand-in for a Compose value class of two floats packed in a long. */
public final class PackedPair {
    public final long packedValue;

    public PackedPair(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float unpackFirst(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float unpackSecond(long packedValue) {
        return Float.intBitsToFloat((int) packedValue);
    }
}
