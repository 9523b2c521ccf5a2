package unnamed;

/* Stand-in for Compose's TextRange(start, end) under its minified holder zc1: start in the high 32 bits. */
public final class zc1 {
    private zc1() {
    }

    public static final long d(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
