package unnamed;

/* Stand-in for an unidentified library helper: a maps a column to its slot, one slot per column. */
public final class ColumnSlots {
    private ColumnSlots() {
    }

    public static int slotForColumn(int col) {
        return col;
    }
}
