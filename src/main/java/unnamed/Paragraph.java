package unnamed;

import java.util.List;

/**
 * A paragraph of slide text: its inline runs (TextRun, TabRun, LineBreakRun, FieldRun), alignment,
 * left margin of its lines in points, the first line's offset from that margin (negative for a
 * hanging bullet), the bullet run drawn at the first line's start (null for none), space before
 * and after in points, line spacing, and the style of an empty paragraph's line.
 */
public final class Paragraph {
    public final List runs;
    public final Alignment alignment;
    public final float leftMargin;
    public final float firstLineIndent;
    public final TextRun bullet;
    public final float spaceBefore;
    public final float spaceAfter;
    public final LineSpacing lineSpacing;
    public final TextProperties defaultStyle;

    public Paragraph(List runs, Alignment alignment, float leftMargin, float firstLineIndent, TextRun bullet, float spaceBefore, float spaceAfter, LineSpacing lineSpacing, TextProperties defaultStyle) {
        this.runs = runs;
        this.alignment = alignment;
        this.leftMargin = leftMargin;
        this.firstLineIndent = firstLineIndent;
        this.bullet = bullet;
        this.spaceBefore = spaceBefore;
        this.spaceAfter = spaceAfter;
        this.lineSpacing = lineSpacing;
        this.defaultStyle = defaultStyle;
    }
}
