package unnamed;

/**
 * The header of a .ppt / OfficeArt record: its instance (the upper 12 bits of the first 16-bit
 * field), type, the offset of its data in the stream and the data's length.
 */
public final class RecordHeader {
    public final int instance;
    public final int type;
    public final int offset;
    public final int length;

    public RecordHeader(int instance, int type, int offset, int length) {
        this.instance = instance;
        this.type = type;
        this.offset = offset;
        this.length = length;
    }

    /** Offset just past the record's data. */
    public final int end() {
        return this.offset + this.length;
    }
}
