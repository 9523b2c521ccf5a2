package unnamed;

/* Stand-in for Compose's TransformOrigin accessors: pivot fractions x and y. */
public final class TransformOriginFractions {
    private TransformOriginFractions() {
    }

    public static float pivotFractionX(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float pivotFractionY(long packedValue) {
        return Float.intBitsToFloat((int) packedValue);
    }
}
