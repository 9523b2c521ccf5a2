/*
 * Holds a paragraph's properties in mutable public fields that a reader sets one at a time while
 * it resolves the paragraph. The no-argument constructor leaves every field at Java's zero, false
 * or null, except line spacing, which starts at single spacing. The full constructor sets all 25
 * fields at once, in the order they are declared.
 */
package unnamed;

import java.util.List;

/**
 * Paragraph properties being resolved from a Word binary file's sprms. keepLines holds keep with
 * next (sprmPFKeepFollow) and keepNext page break before (sprmPPageBreakBefore); the table fields
 * come from the row-end paragraph's table sprms (column boundaries in twips, per-cell TC flags,
 * borders and shading); mergeWithPrevious is contextual spacing; styleId the paragraph style.
 */
public final class ParagraphProperties {
    public int alignment;
    public float leftIndent;
    public float rightIndent;
    public float firstLineIndent;
    public float spaceBefore;
    public float spaceAfter;
    /**
     * Not null after the no-argument constructor; the full constructor stores whatever it is
     * given, null included.
     */
    public LineSpacing lineSpacing;
    public boolean inTable;
    public boolean rowEnd;
    public int tableDepth;
    public int listLevel;
    public int listId;
    public boolean keepLines;
    public boolean keepNext;
    public Integer shadingColor;
    /**
     * These lists and arrays are stored by reference, so a caller that changes one afterwards
     * changes what this object holds.
     */
    public List columnWidths;
    public BorderSide[] tableBorders;
    public List cellBorders;
    public List cellShadingColors;
    public int[] columnBoundaries;
    public int[] cellFlags;
    public BorderSide borderTop;
    public BorderSide borderBottom;
    public boolean mergeWithPrevious;
    public int styleId;

    public ParagraphProperties() {
        // Single spacing (a multiple of 1.0), so a paragraph that sets no line spacing still has a
        // spacing to lay out with.
        this.lineSpacing = new MultipleLineSpacing(1.0f);
    }

    /**
     * Takes every field positionally, so two neighbouring arguments of the same type that are
     * swapped still compile.
     */
    public ParagraphProperties(int alignment, float leftIndent, float rightIndent, float firstLineIndent, float spaceBefore,
            float spaceAfter, LineSpacing lineSpacing, boolean inTable, boolean rowEnd, int tableDepth, int listLevel,
            int listId, boolean keepLines, boolean keepNext, Integer shadingColor, List columnWidths,
            BorderSide[] tableBorders, List cellBorders, List cellShadingColors, int[] columnBoundaries, int[] cellFlags,
            BorderSide borderTop, BorderSide borderBottom, boolean mergeWithPrevious, int styleId) {
        this.alignment = alignment;
        this.leftIndent = leftIndent;
        this.rightIndent = rightIndent;
        this.firstLineIndent = firstLineIndent;
        this.spaceBefore = spaceBefore;
        this.spaceAfter = spaceAfter;
        this.lineSpacing = lineSpacing;
        this.inTable = inTable;
        this.rowEnd = rowEnd;
        this.tableDepth = tableDepth;
        this.listLevel = listLevel;
        this.listId = listId;
        this.keepLines = keepLines;
        this.keepNext = keepNext;
        this.shadingColor = shadingColor;
        this.columnWidths = columnWidths;
        this.tableBorders = tableBorders;
        this.cellBorders = cellBorders;
        this.cellShadingColors = cellShadingColors;
        this.columnBoundaries = columnBoundaries;
        this.cellFlags = cellFlags;
        this.borderTop = borderTop;
        this.borderBottom = borderBottom;
        this.mergeWithPrevious = mergeWithPrevious;
        this.styleId = styleId;
    }
}
