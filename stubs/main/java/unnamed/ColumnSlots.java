package unnamed;

/* Stand-in for an unidentified library helper: slotForColumn maps a column to its slot, one per column. */
public final class ColumnSlots {
    private ColumnSlots() {
    }

    public static int slotForColumn(int col) {
        return col;
    }
}
