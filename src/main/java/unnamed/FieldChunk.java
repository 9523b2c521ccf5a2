package unnamed;

/**
 * A field on a line (page number or page count): its x, the width reserved for it, which field,
 * and its style. Its text is known when the page is drawn.
 */
public final class FieldChunk {
    public final float x;
    public final float width;
    public final FieldKind kind;
    public final TextProperties style;

    public FieldChunk(float x, float width, FieldKind kind, TextProperties style) {
        this.x = x;
        this.width = width;
        this.kind = kind;
        this.style = style;
    }
}
