/*
 * Pairs a string with the TextProperties it is drawn in, as one InlineItem.
 */
package unnamed;

/**
 * Text in one style.
 */
public final class TextRun implements InlineItem {
    public final String text;
    public final TextProperties style;

    public TextRun(String text, TextProperties style) {
        this.text = text;
        this.style = style;
    }
}
