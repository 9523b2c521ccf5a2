package unnamed;

import java.util.List;

/**
 * A BIFF record in the workbook stream: its type, where its data starts and how long it is, and
 * the (offset, size) pairs of the CONTINUE records that carry on its data.
 */
public final class BiffRecord {
    public final int type;
    public final int dataOffset;
    public final int dataSize;
    public final List continuations;

    public BiffRecord(int type, int dataOffset, int dataSize, List continuations) {
        this.type = type;
        this.dataOffset = dataOffset;
        this.dataSize = dataSize;
        this.continuations = continuations;
    }
}
