package unnamed;

/** A BOUNDSHEET record: sheet name, stream offset of its BOF, visibility, and whether it is a worksheet. */
public final class SheetEntry {
    public final String name;
    public final int offset;
    public final boolean visible;
    public final boolean worksheet;

    public SheetEntry(String name, int offset, boolean visible, boolean worksheet) {
        this.name = name;
        this.offset = offset;
        this.visible = visible;
        this.worksheet = worksheet;
    }
}
