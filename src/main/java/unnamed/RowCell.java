package unnamed;

import java.util.List;

/**
 * A table cell: its blocks, the grid columns it spans, vMerge (0 none, 1 starts a vertically
 * merged range, 2 continues one), shading (ARGB or null), vAlign (0 top, 1 center, 2 bottom),
 * its own borders and margins (null = the table's), and its width in points (null = from the
 * grid).
 */
public final class RowCell {
    public final List blocks;
    public final int gridSpan;
    public final int vMerge;
    public final Integer shading;
    public final int vAlign;
    public final CellBorders borders;
    public final CellMargins margins;
    public final Float width;

    public RowCell(List blocks, int gridSpan, int vMerge, Integer shading, int vAlign, CellBorders borders, CellMargins margins, Float width) {
        this.blocks = blocks;
        this.gridSpan = gridSpan;
        this.vMerge = vMerge;
        this.shading = shading;
        this.vAlign = vAlign;
        this.borders = borders;
        this.margins = margins;
        this.width = width;
    }
}
