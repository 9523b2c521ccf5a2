package unnamed;

/* Stand-in for Compose's TransformOrigin accessors under the minified holder pw1: pivot fractions x (b) and y (c). */
public final class pw1 {
    private pw1() {
    }

    public static float b(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float c(long packedValue) {
        return Float.intBitsToFloat((int) packedValue);
    }
}
