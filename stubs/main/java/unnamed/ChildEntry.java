package unnamed;

/* Stand-in for Compose's ParagraphInfo: one paragraph of a MultiParagraph. */
public final class ChildEntry {
    public final ParagraphPainter paragraph;

    public ChildEntry(ParagraphPainter paragraph) {
        this.paragraph = paragraph;
    }
}
