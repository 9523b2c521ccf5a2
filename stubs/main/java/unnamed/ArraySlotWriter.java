package unnamed;

/* Stand-in for an unidentified library helper: setSlot stores a value in a slot of an array. */
public final class ArraySlotWriter {
    private ArraySlotWriter() {
    }

    public static void setSlot(Object[] cells, int index, Object value) {
        cells[index] = value;
    }
}
