package unnamed;

import java.util.Map;

/**
 * Paragraph properties being layered from a word-processing package's pPr elements; null = not
 * set by any layer so far. tabStops maps a position in points to false where a later layer
 * clears the stop.
 */
public final class DocxParagraphProperties {
    public Alignment alignment;
    public Float indentLeft;
    public Float indentRight;
    public Float firstLineIndent;
    public Float spacingBefore;
    public Float spacingAfter;
    public LineSpacing lineSpacing;
    public Map tabStops;
    public Integer shading;
    public BorderSide borderBottom;
    public BorderSide borderTop;
    public String numId;
    public Integer numLevel;
    public Boolean keepNext;
    public Boolean pageBreakBefore;
    public Boolean contextualSpacing;
}
