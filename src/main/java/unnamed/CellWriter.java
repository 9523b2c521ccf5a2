package unnamed;

public class CellWriter extends CellRow {

    public CellWriter() {

    }

    /**
     * Writes text.d() into c at the column that ColumnSlots.a derives from col.
     */
    @Override
    public void c(int col, CellText text) {

        ArraySlotWriter.q(c, ColumnSlots.a(col), text.d());
    }

    public CellWriter(CellRowSource source) {

        super(source);
    }
}
