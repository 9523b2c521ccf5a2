package unnamed;

/* Stand-in for Compose's MultiParagraph: line lookups; compile-only. */
public abstract class ParagraphLayout {
    /**
     * Writable here; MultiParagraph's lineCount is read-only.
     */
    public int lineCount;

    public abstract int lineForOffset(int offset);

    public abstract float lineTop(int lineIndex);

    public abstract int lineForPosition(float vertical);

    public abstract int lineEnd(int lineIndex, boolean visibleEnd);
}
