/*
 * Packs a 2D float offset into one long, with x's raw float bits in the upper 32 bits and y's in
 * the lower 32. Static methods do arithmetic, distance and formatting on that packed form. Each
 * arithmetic method unpacks both halves, works per component in float and repacks. The Offset
 * object only wraps the long so that it can be compared, hashed and printed.
 */
package unnamed;

public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String describe(long value) {
        // Each half's sign bit is masked off first, so a value that matches the fixed pattern
        // prints as Offset.Unspecified whatever its signs.
        if ((0x7FFFFFFF7FFFFFFFL & value) != 0x7FC000007FC00000L) {
            float x = Float.intBitsToFloat((int) (value >> 32));
            float y = Float.intBitsToFloat((int) (value & 0xFFFFFFFFL));
            return "Offset(" + ByteUtils.formatFloat(x) + ", " + ByteUtils.formatFloat(y) + ")";
        }
        return "Offset.Unspecified";
    }

    /**
     * Bit 1 of partMask keeps base's x, otherwise x becomes 0; bit 2 keeps base's y, otherwise y
     * becomes defaultY. For example, partMask 2 with defaultY 5 gives x 0 and base's y, and
     * partMask 3 returns base's components unchanged.
     */
    public static long create(long base, float defaultY, int partMask) {
        float x = (partMask & 1) != 0 ? Float.intBitsToFloat((int) (base >> 32)) : 0.0f;
        float y = (partMask & 2) != 0 ? Float.intBitsToFloat((int) (base & 0xFFFFFFFFL)) : defaultY;

        long xBits = (long) Float.floatToRawIntBits(x) << 32;
        // The mask stops a negative y's sign extension from overwriting x's bits in the OR below.
        long yBits = Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        return xBits | yBits;
    }

    public static final long divide(float value, long packedOffset) {
        float x = Float.intBitsToFloat((int) (packedOffset >> 32)) / value;
        float y = Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL)) / value;

        long xBits = (long) Float.floatToRawIntBits(x) << 32;
        long yBits = Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        return xBits | yBits;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ while identical NaN bit patterns count as equal.
     */
    public static final boolean areEqual(long a, long b) {
        return a == b;
    }

    public static final float getDistance(long packedOffset) {
        float x = Float.intBitsToFloat((int) (packedOffset >> 32));
        float y = Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL));
        // Euclidean length; for example, (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static final long minus(long a, long b) {
        float x1 = Float.intBitsToFloat((int) (a >> 32));
        float x2 = Float.intBitsToFloat((int) (b >> 32));
        float y1 = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL));
        float y2 = Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));

        long xBits = (long) Float.floatToRawIntBits(x1 - x2) << 32;
        long yBits = Float.floatToRawIntBits(y1 - y2) & 0xFFFFFFFFL;
        return xBits | yBits;
    }

    public static final long plus(long a, long b) {
        float x1 = Float.intBitsToFloat((int) (a >> 32));
        float x2 = Float.intBitsToFloat((int) (b >> 32));
        float y1 = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL));
        float y2 = Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));

        long xBits = (long) Float.floatToRawIntBits(x1 + x2) << 32;
        long yBits = Float.floatToRawIntBits(y1 + y2) & 0xFFFFFFFFL;
        return xBits | yBits;
    }

    public static final long times(float scalar, long packedOffset) {
        float x = Float.intBitsToFloat((int) (packedOffset >> 32)) * scalar;
        float y = Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL)) * scalar;

        long xBits = (long) Float.floatToRawIntBits(x) << 32;
        long yBits = Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        return xBits | yBits;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Offset) {
            long otherVal = ((Offset) other).packedValue;
            return this.packedValue == otherVal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return describe(this.packedValue);
    }
}
