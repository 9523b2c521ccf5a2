package unnamed;

/* Stand-in for Compose's AccessibilityIterators.AbstractTextSegmentIterator: the text and the range helper; compile-only. */
public abstract class SegmentIteratorBase {
    public String text;

    public final String getText() {
        return text;
    }

    /** The range from start to end, or null when either is negative or the range is empty. */
    public final int[] getRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        return new int[] {start, end};
    }

    public abstract int[] getRangeBefore(int current);

    public abstract int[] getRangeAfter(int current);
}
