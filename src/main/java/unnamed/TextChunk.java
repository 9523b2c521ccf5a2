package unnamed;

/**
 * Text on a line in one style, drawn from x; width is its measured advance.
 */
public final class TextChunk {
    public final float x;
    public final float width;
    public final String text;
    public final TextProperties style;

    public TextChunk(float x, float width, String text, TextProperties style) {
        this.x = x;
        this.width = width;
        this.text = text;
        this.style = style;
    }
}
