package unnamed;

import java.util.List;

/**
 * What TextFlowLayout.breakIntoLines lays a paragraph out with, in points from the paragraph's
 * left indent: the first line's indent (negative = hanging), the line width, the tallest an image
 * may be, the tab stops (List of Float), the line spacing and the alignment.
 */
public final class ParagraphParams {
    public final float startOffset;
    public final float lineWidth;
    public final float maxImageHeight;
    public final List stops;
    public final LineSpacing spacing;
    public final Alignment alignment;

    public ParagraphParams(float startOffset, float lineWidth, float maxImageHeight, List stops, LineSpacing spacing, Alignment alignment) {
        this.startOffset = startOffset;
        this.lineWidth = lineWidth;
        this.maxImageHeight = maxImageHeight;
        this.stops = stops;
        this.spacing = spacing;
        this.alignment = alignment;
    }
}
