package unnamed;

/* Stand-in for Compose's Color helpers: a colour is an sRGB ARGB int in the high 32 bits of a long. */
public final class Colors {
    public static final long black = argb(0xFF000000);
    public static final long white = argb(0xFFFFFFFF);
    public static final long unspecified = 16L;

    private Colors() {
    }

    public static long argb(int argb) {
        return ((long) argb) << 32;
    }

    public static long argb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** copy(alpha = alpha) */
    public static long withAlpha(float alpha, long color) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return argb((argb & 0x00FFFFFF) | (a << 24));
    }
}
