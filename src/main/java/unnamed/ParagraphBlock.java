package unnamed;

import java.util.List;

/**
 * A paragraph: its format, its inline items (InlineItem) and the style of the paragraph mark,
 * which sizes an empty paragraph.
 */
public final class ParagraphBlock implements ContentItem {
    public final ParagraphFormat format;
    public final List runs;
    public final TextProperties style;

    public ParagraphBlock(ParagraphFormat format, List runs, TextProperties style) {
        this.format = format;
        this.runs = runs;
        this.style = style;
    }
}
