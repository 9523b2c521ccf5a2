package unnamed;

/* Stand-in for Compose's packFloats (two floats in a long); compile-only. */
public final class FloatPacking {
    private FloatPacking() {
    }

    public static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
