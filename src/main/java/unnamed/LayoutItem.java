package unnamed;

/**
 * A piece of a paragraph as the line breaker handles it. kind 0 text (a word with its trailing
 * blanks), 1 tab, 2 line break, 3 image, 4 field. width includes the trailing blanks, whose
 * width is trailing; atomic marks a piece a line may start with.
 */
public final class LayoutItem {
    public final byte kind;
    public final String text;
    public final TextProperties style;
    public final float width;
    public final float trailing;
    public final boolean atomic;
    public final ImageRun image;
    public final FieldKind fieldData;

    /** defaultsMask is the callers' Kotlin mask: bit 64 leaves image null, bit 128 fieldData. */
    public LayoutItem(int kind, String text, TextProperties style, float width, float trailing, boolean atomic,
            ImageRun image, FieldKind fieldData, int defaultsMask) {
        this.kind = (byte) kind;
        this.text = text;
        this.style = style;
        this.width = width;
        this.trailing = trailing;
        this.atomic = atomic;
        this.image = (defaultsMask & 64) != 0 ? null : image;
        this.fieldData = (defaultsMask & 128) != 0 ? null : fieldData;
    }
}
