package unnamed;

/* Stand-in for Compose's TextLayoutResult: its paragraphs, line starts and directions; compile-only. */
public abstract class LayoutResult {
    public ParagraphLayout paragraphs;

    public abstract int lineStart(int lineIndex);

    public abstract ResolvedDirection paragraphDirection(int offset);
}
