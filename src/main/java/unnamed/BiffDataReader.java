package unnamed;

/**
 * Reads a record's data as one sequence across its CONTINUE records, for the SST and STRING
 * records, whose strings may be split between records. Where a string's characters go on in the
 * next CONTINUE record, that record starts with a new flags byte saying whether the rest is
 * stored in one or two bytes per character.
 */
public final class BiffDataReader {
    private final byte[] data;
    /** Start and end offsets of the record's data and of each CONTINUE record's data. */
    private final int[] starts;
    private final int[] ends;
    private int chunk;
    private int position;

    public BiffDataReader(BiffWorkbook workbook, BiffRecord record) {
        this.data = workbook.data;
        int count = record.continuations.size() + 1;
        this.starts = new int[count];
        this.ends = new int[count];
        starts[0] = record.dataOffset;
        ends[0] = record.dataOffset + record.dataSize;
        for (int i = 1; i < count; i++) {
            Pair part = (Pair) record.continuations.get(i - 1);
            starts[i] = ((Number) part.first).intValue();
            ends[i] = starts[i] + ((Number) part.second).intValue();
        }
        this.position = record.dataOffset;
    }

    /** True when the current chunk is used up; moves to the next one if there is one. */
    private boolean atChunkEnd() {
        if (position < ends[chunk]) {
            return false;
        }
        if (chunk + 1 < starts.length) {
            chunk++;
            position = starts[chunk];
        }
        return true;
    }

    /** The next byte (0..255), or -1 at the end of the data. */
    private int readByte() {
        while (position >= ends[chunk]) {
            if (chunk + 1 >= starts.length) {
                return -1;
            }
            chunk++;
            position = starts[chunk];
        }
        return data[position++] & 0xff;
    }

    private int readUInt16() {
        int lo = readByte();
        int hi = readByte();
        return lo < 0 || hi < 0 ? -1 : lo | hi << 8;
    }

    /** A 4-byte count (such as the SST's total and unique string counts); 0 at the end of the data. */
    public final int readCount() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = readByte();
            if (b < 0) {
                return 0;
            }
            value |= b << (8 * i);
        }
        return value;
    }

    /**
     * The next unicode string (2-byte length, flags, optional rich-text run count and phonetic
     * size, characters, then the runs and phonetic data, which are skipped), or null when the
     * data ends before it starts.
     */
    public final String readNext() {
        int length = readUInt16();
        int flags = readByte();
        if (length < 0 || flags < 0) {
            return null;
        }
        int runs = (flags & 8) != 0 ? readUInt16() : 0;
        int extSize = (flags & 4) != 0 ? readCount() : 0;
        boolean wide = (flags & 1) != 0;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            if (atChunkEnd()) {
                int continued = readByte();
                if (continued < 0) {
                    break;
                }
                wide = (continued & 1) != 0;
            }
            int ch = wide ? readUInt16() : readByte();
            if (ch < 0) {
                break;
            }
            sb.append((char) ch);
        }
        long skip = Math.max(runs, 0) * 4L + Math.max(extSize, 0);
        for (long i = 0; i < skip && readByte() >= 0; i++) {
            // rich-text runs and phonetic data are not used
        }
        return sb.toString();
    }
}
