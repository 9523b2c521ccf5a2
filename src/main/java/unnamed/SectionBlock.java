package unnamed;

import java.util.List;

/**
 * A table: rows (TableRow), the grid's column widths in points, table borders, default cell
 * margins, left indent, alignment, and width (points; negative = that fraction of the available
 * width; null = from the grid).
 */
public final class SectionBlock implements ContentItem {
    public final List rows;
    public final List gridColumnWidths;
    public final CellBorders borders;
    public final CellMargins cellMargins;
    public final float indent;
    public final Alignment alignment;
    public final Float width;

    public SectionBlock(List rows, List gridColumnWidths, CellBorders borders, CellMargins cellMargins, float indent, Alignment alignment, Float width) {
        this.rows = rows;
        this.gridColumnWidths = gridColumnWidths;
        this.borders = borders;
        this.cellMargins = cellMargins;
        this.indent = indent;
        this.alignment = alignment;
        this.width = width;
    }
}
