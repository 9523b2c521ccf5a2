package unnamed;

import java.util.List;

/**
 * A table row: cells (RowCell), height in points (null = automatic; at least this unless
 * exactHeight) and whether it repeats as a header row.
 */
public final class TableRow {
    public final List cells;
    public final Float height;
    public final boolean exactHeight;
    public final boolean isHeader;

    public TableRow(List cells, Float height, boolean exactHeight, boolean isHeader) {
        this.cells = cells;
        this.height = height;
        this.exactHeight = exactHeight;
        this.isHeader = isHeader;
    }
}
