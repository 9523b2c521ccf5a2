package unnamed;

/* Stand-in for Compose's IntSize: width in the high 32 bits, height in the low 32. */
public final class IntSizeValue {
    public final long packedValue;

    public IntSizeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int width, int height) {
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }
}
