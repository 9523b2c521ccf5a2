package unnamed;

import java.util.List;

/**
 * One paragraph of a Word binary file as read: its properties, its inline items, the style of its
 * paragraph mark, and whether it ends a table cell.
 */
public final class RunGroup {
    public final ParagraphProperties props;
    public final List runs;
    public final TextProperties textProps;
    public final boolean cellEnd;

    public RunGroup(ParagraphProperties props, List runs, TextProperties textProps, boolean cellEnd) {
        this.props = props;
        this.runs = runs;
        this.textProps = textProps;
        this.cellEnd = cellEnd;
    }
}
