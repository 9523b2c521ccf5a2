package unnamed;

public class CellWriter extends CellRow {

    public CellWriter() {

    }

    /**
     * Writes text.d() into cells at the column that ColumnSlots.slotForColumn derives from col.
     */
    @Override
    public void setCell(int col, CellText text) {

        ArraySlotWriter.setSlot(cells, ColumnSlots.slotForColumn(col), text.getValue());
    }

    public CellWriter(CellRowSource source) {

        super(source);
    }
}
