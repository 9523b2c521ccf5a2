package unnamed;

/**
 * A line break inside a paragraph; the style sizes an otherwise empty line.
 */
public final class LineBreakRun implements InlineItem {
    public final TextProperties style;

    public LineBreakRun(TextProperties style) {
        this.style = style;
    }
}
