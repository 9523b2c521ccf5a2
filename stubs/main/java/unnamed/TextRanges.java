package unnamed;

/* Stand-in for Compose's TextRange(start, end): start in the high 32 bits. */
public final class TextRanges {
    private TextRanges() {
    }

    public static final long textRange(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
