package unnamed;

/**
 * A tab character; the style sizes the line it sits on.
 */
public final class TabRun implements InlineItem {
    public final TextProperties style;

    public TabRun(TextProperties style) {
        this.style = style;
    }
}
