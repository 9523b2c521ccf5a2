package unnamed;

/*
 * Stand-in for an unidentified library class, which CellWriter
 * extends: a row of cells, each written by setCell(col, text). Only what CellWriter names.
 */
public abstract class CellRow {
    public Object[] cells;
    public final CellRowSource source;

    public CellRow() {
        this.source = null;
    }

    public CellRow(CellRowSource source) {
        this.source = source;
    }

    public abstract void setCell(int col, CellText text);
}
