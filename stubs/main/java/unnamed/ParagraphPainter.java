package unnamed;

/* Stand-in for Compose's Paragraph as a MultiParagraph paints its parts: compile-only (no text is laid out here). */
public abstract class ParagraphPainter {
    public float height;

    public abstract void paint(DrawScope drawScope, PaintFn brush, float alpha, ColorFilterFn shadow, BlendFn decoration, ClipFn drawStyle);
}
