/*
 * Loads a compound file wholly into memory and lets callers extract named streams from it. The
 * constructor does all parsing in a fixed order: header fields, then FAT sector ids from the
 * header and the DIFAT chain, then the FAT itself, the directory entries, the mini FAT and the
 * root's mini stream, and finally a walk of the directory tree that fills entriesByName. readChain
 * follows FAT links through the big sectors. openStream chooses either that path or the mini FAT
 * path over miniStream by comparing the stream's size with miniStreamCutoff. Each sector chain
 * walk is capped by its table length and by the data size, so corrupt links end a read early
 * instead of looping.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompoundFileReader {

    /**
     * Caps how many DIFAT sectors the constructor follows.
     */
    private static final int MAX_FAT_SECTORS = 100_000;

    /**
     * A 150 MiB cap, applied both to the whole file and to each stream that is opened.
     */
    private static final long MAX_STREAM_BYTES = 150L * 1024L * 1024L;

    /**
     * Used when the header's cutoff field is zero or negative.
     */
    private static final int DEFAULT_MINI_CUTOFF = 4096;

    public final byte[] data;

    public final int sectorSize;

    public final int miniSectorSize;

    /**
     * One int per big sector, holding the index of the next sector in its chain; a negative value
     * ends the chain.
     */
    public final int[] fatTable;

    /**
     * The same kind of linkage for mini sectors, indexed by mini sector number.
     */
    public final int[] miniFatTable;

    public final ArrayList directoryEntries = new ArrayList();

    /**
     * Holds only stream entries (type 2), in the order the tree walk meets them; openStream's
     * case-insensitive fallback takes the first match in this order.
     */
    public final LinkedHashMap entriesByName = new LinkedHashMap();

    /**
     * Holds the contents of the root entry's chain; mini sector numbers are offsets into this
     * array.
     */
    public byte[] miniStream = new byte[0];

    public final int miniStreamCutoff;

    public CompoundFileReader(File file) throws IOException {
        byte[] bytes;
        long fileLength = file.length();
        if (fileLength > MAX_STREAM_BYTES) {
            throw new IOException("File too large");
        }
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        // The cast cannot overflow, because the length was just capped at 150 MiB.
        int length = (int) fileLength;
        // If the read fails, the file is closed through closeQuietly with the original throwable,
        // which is then rethrown; on success it is closed normally below.
        try {
            bytes = new byte[length];
            raf.readFully(bytes);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                UiHelpersKt.closeQuietly(raf, t);
            }
        }
        raf.close();
        this.data = bytes;
        // The 512-byte minimum matters because the header fields below are read from fixed offsets
        // within the first 512 bytes.
        if (length < 512) {
            throw new IOException("Not a compound file");
        }
        // Header: sector size shifts at offsets 30 and 32, mini-stream cutoff at 56.
        int sectorSizeShift = LittleEndianReader.readUnsignedShort(this.data, 30);
        // For example, shift 9 gives 512 and shift 12 gives 4096; only those two sizes pass the
        // check below, and the mini sector size may not exceed the big one.
        this.sectorSize = (int) (1 << sectorSizeShift);
        int miniSectorShift = LittleEndianReader.readUnsignedShort(this.data, 32);
        this.miniSectorSize = (int) (1 << miniSectorShift);
        if (!ShapeTransforms.asList(new Integer[]{512, 4096}).contains(this.sectorSize) || this.miniSectorSize > this.sectorSize) {
            throw new IOException("Bad sector size");
        }
        Integer rawCutoff = Integer.valueOf(LittleEndianReader.readInt(this.data, 56));
        // Integer.valueOf never returns null, so only the sign of the raw value decides between it
        // and the default.
        this.miniStreamCutoff = (rawCutoff != null ? rawCutoff.intValue() : 0) > 0 ? rawCutoff.intValue() : DEFAULT_MINI_CUTOFF;
        int numFatSectors = LittleEndianReader.readInt(this.data, 44);
        int firstDirSector = LittleEndianReader.readInt(this.data, 48);
        int firstMiniFatSector = LittleEndianReader.readInt(this.data, 60);
        int numMiniFatSectors = LittleEndianReader.readInt(this.data, 64);
        int firstDifatSector = LittleEndianReader.readInt(this.data, 68);
        int numDifatSectors = LittleEndianReader.readInt(this.data, 72);
        ArrayList fatSectorIds = new ArrayList();
        // The header holds 109 FAT sector ids at offsets 76 to 511; negative ids are skipped as
        // unused slots.
        for (int i = 0; i < 109; i++) {
            int sid = LittleEndianReader.readInt(this.data, (i * 4) + 76);
            if (sid >= 0) {
                fatSectorIds.add(Integer.valueOf(sid));
            }
        }
        // Follow the DIFAT chain; the last slot of each sector links to the next one.
        int difatSteps = 0;
        int difatNext = firstDifatSector;
        // The walk stops at a negative link, after the header's DIFAT count plus one sectors, at
        // MAX_FAT_SECTORS steps, or when a sector would run past the data.
        while (difatNext >= 0) {
            int nextSteps = difatSteps + 1;
            if (difatSteps >= (numDifatSectors < 0 ? 0 : numDifatSectors) + 1 || nextSteps >= MAX_FAT_SECTORS) {
                break;
            }
            long difStart = ((long) difatNext + 1) * this.sectorSize;
            if (difStart + this.sectorSize > this.data.length) {
                break;
            }
            int difOffset = (int) difStart;
            // With 512-byte sectors, each DIFAT sector holds 127 FAT sector ids, and its 128th int
            // is the link read below.
            int difEntriesPerSector = (this.sectorSize / 4) - 1;
            for (int j = 0; j < difEntriesPerSector; j++) {
                int sid2 = LittleEndianReader.readInt(this.data, (j * 4) + difOffset);
                if (sid2 >= 0) {
                    fatSectorIds.add(Integer.valueOf(sid2));
                }
            }
            difatNext = LittleEndianReader.readInt(this.data, (difEntriesPerSector * 4) + difOffset);
            difatSteps = nextSteps;
        }
        // Ids beyond the header's FAT count are dropped; a zero or negative count keeps them all.
        if (fatSectorIds.size() > numFatSectors && numFatSectors > 0) {
            fatSectorIds.subList(numFatSectors, fatSectorIds.size()).clear();
        }
        int entriesPerSector = this.sectorSize / 4;
        // For example, two FAT sectors of 512 bytes give 2 * 128 = 256 entries; a sector lying
        // outside the data leaves its slice at zero.
        this.fatTable = new int[fatSectorIds.size() * entriesPerSector];
        int fatSectorIndex = 0;
        Iterator it = fatSectorIds.iterator();
        while (it.hasNext()) {
            int pos = fatSectorIndex;
            int fatSectorIndex2 = fatSectorIndex + 1;
            int sid3 = ((Number) it.next()).intValue();
            // Sector n starts at (n + 1) * sectorSize, because the first sector-sized block holds
            // the header.
            long sectorStart = ((long) sid3 + 1) * this.sectorSize;
            if (this.sectorSize + sectorStart <= this.data.length) {
                int sectorOffset = (int) sectorStart;
                for (int j2 = 0; j2 < entriesPerSector; j2++) {
                    int entry = LittleEndianReader.readInt(this.data, (j2 * 4) + sectorOffset);
                    this.fatTable[(pos * entriesPerSector) + j2] = entry;
                }
            }
            fatSectorIndex = fatSectorIndex2;
        }
        // Each directory entry takes 128 bytes.
        byte[] entryData = readChain(firstDirSector, Long.MAX_VALUE);
        int offset = 0;
        while (offset + 128 <= entryData.length) {
            int nameLen = LittleEndianReader.readUnsignedShort(entryData, offset + 64);
            // The length field counts bytes, including the terminating UTF-16 zero, so a value of
            // 18 gives 8 chars; the clamp keeps the count between 0 and 31.
            int nameChars = MathUtils.clamp((nameLen / 2) - 1, 0, 31);
            char[] nameBuilder = new char[nameChars];
            for (int j3 = 0; j3 < nameChars; j3++) {
                nameBuilder[j3] = (char) LittleEndianReader.readUnsignedShort(entryData, offset + (j3 * 2));
            }
            String entryName = new String(nameBuilder);
            int entryType = entryData[offset + 66] & 255;
            // The mask reads the 32-bit size as unsigned, so sizes above 2 GiB stay positive.
            long streamSize = LittleEndianReader.readInt(entryData, offset + 120) & 4294967295L;
            this.directoryEntries.add(new DirectoryEntry(entryName, entryType, LittleEndianReader.readInt(entryData, offset + 68), LittleEndianReader.readInt(entryData, offset + 72), LittleEndianReader.readInt(entryData, offset + 76), LittleEndianReader.readInt(entryData, offset + 116), streamSize));
            offset += 128;
        }
        // Entry 0 is used as the root below, so an empty directory is rejected here.
        if (this.directoryEntries.isEmpty()) {
            throw new IOException("No directory");
        }
        // The mini FAT is read only when the header gives both a non-negative first sector and a
        // positive count.
        byte[] miniFatData = (firstMiniFatSector < 0 || numMiniFatSectors <= 0) ? new byte[0] : readChain(firstMiniFatSector, Long.MAX_VALUE);
        int miniFatCount = miniFatData.length / 4;
        int[] miniFat = new int[miniFatCount];
        for (int i2 = 0; i2 < miniFatCount; i2++) {
            miniFat[i2] = LittleEndianReader.readInt(miniFatData, i2 * 4);
        }
        this.miniFatTable = miniFat;
        DirectoryEntry root = (DirectoryEntry) this.directoryEntries.get(0);
        int rootFirst = root.startSector;
        // The root entry's chain, trimmed to its size, forms the mini stream from which small
        // streams are read.
        this.miniStream = rootFirst >= 0 ? readChain(rootFirst, root.size) : new byte[0];
        // This is a depth-first walk of the directory tree, starting at the root's child and
        // following both siblings of each node. The visited set and the index range check stop
        // cyclic or out-of-range links from looping or failing.
        ArrayList stack = new ArrayList();
        if (root.child >= 0) {
            stack.add(Integer.valueOf(root.child));
        }
        HashSet visited = new HashSet();
        while (!stack.isEmpty()) {
            int index = ((Number) stack.remove(stack.size() - 1)).intValue();
            if (index >= 0 && index < this.directoryEntries.size() && visited.add(Integer.valueOf(index))) {
                DirectoryEntry entry2 = (DirectoryEntry) this.directoryEntries.get(index);
                // Only type 2 entries are indexed; when names repeat, a later entry replaces the
                // earlier one's value.
                if (entry2.type == 2) {
                    this.entriesByName.put(entry2.name, entry2);
                }
                if (entry2.leftSibling >= 0) {
                    stack.add(Integer.valueOf(entry2.leftSibling));
                }
                if (entry2.rightSibling >= 0) {
                    stack.add(Integer.valueOf(entry2.rightSibling));
                }
            }
        }
    }

    /**
     * Follows FAT links from firstSector and concatenates the sector contents. It stops at a
     * negative link, at a sector outside the FAT, at a start beyond the data, or once totalBytes
     * have been collected. Passing Long.MAX_VALUE means no limit, and the steps counter ends a
     * cyclic chain once it has taken more steps than the FAT has entries.
     */
    public final byte[] readChain(int firstSector, long totalBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        long maxBytes = totalBytes;
        int sector = firstSector;
        int steps = 0;
        while (sector >= 0) {
            if (sector >= this.fatTable.length || baos.size() >= maxBytes) {
                break;
            }
            int nextSteps = steps + 1;
            if (steps > this.fatTable.length) {
                break;
            }
            long sectorStart = ((long) sector + 1) * this.sectorSize;
            if (sectorStart >= this.data.length) {
                break;
            }
            int sectorOffset = (int) sectorStart;
            int toRead = Math.min(this.sectorSize, this.data.length - sectorOffset);
            if (maxBytes != Long.MAX_VALUE) {
                // Trims the final sector so the result is exactly totalBytes when the chain is
                // long enough; for example, a size of 1000 with 512-byte sectors reads 512 bytes
                // and then 488.
                toRead = (int) Math.min(toRead, maxBytes - baos.size());
            }
            baos.write(this.data, sectorOffset, toRead);
            sector = this.fatTable[sector];
            steps = nextSteps;
        }
        return baos.toByteArray();
    }

    /**
     * Looks the name up exactly first, then case-insensitively, and returns null when neither
     * finds a stream entry.
     */
    public final byte[] openStream(String name) {
        DirectoryEntry target = (DirectoryEntry) this.entriesByName.get(name);
        if (target == null) {
            Set entries = this.entriesByName.entrySet();
            Iterator it = entries.iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                Object element = it.next();
                String key = (String) ((Map.Entry) element).getKey();
                if (key != null) {
                    if (key.equalsIgnoreCase(name)) {
                        match = element;
                        break;
                    }
                }
            }
            Map.Entry entry = (Map.Entry) match;
            target = entry != null ? (DirectoryEntry) entry.getValue() : null;
        }
        DirectoryEntry resolvedTarget = target;
        if (resolvedTarget == null) {
            return null;
        }
        DirectoryEntry entry2 = resolvedTarget;
        long expectedSize = entry2.size;
        // An oversized stream raises IOException through sneakyThrow, even though this method
        // declares no checked exceptions.
        if (expectedSize > MAX_STREAM_BYTES) {
            throw sneakyThrow(new IOException("Stream too large"));
        }
        // Streams smaller than the cutoff live in the mini stream. For example, a 3000-byte stream
        // with 64-byte mini sectors is assembled from 47 mini sectors, the last contributing 56
        // bytes.
        if (entry2.size < this.miniStreamCutoff) {
            int start = entry2.startSector;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int sector = start;
            int steps = 0;
            while (sector >= 0) {
                if (sector >= this.miniFatTable.length || baos.size() >= expectedSize) {
                    break;
                }
                int nextSteps = steps + 1;
                if (steps > this.miniFatTable.length) {
                    break;
                }
                // Mini sector n sits at n * miniSectorSize inside miniStream, with no header
                // offset.
                int sectorOffset = sector * this.miniSectorSize;
                if (sectorOffset >= this.miniStream.length) {
                    break;
                }
                // Each read is bounded by the sector size, the bytes still expected and the end of
                // miniStream.
                int toRead = (int) Math.min(this.miniSectorSize, Math.min(expectedSize - baos.size(), this.miniStream.length - sectorOffset));
                baos.write(this.miniStream, sectorOffset, toRead);
                sector = this.miniFatTable[sector];
                steps = nextSteps;
            }
            return baos.toByteArray();
        }
        // Larger streams are read from big sectors, trimmed to the recorded size.
        return readChain(entry2.startSector, expectedSize);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so their
        // branch visibly ends; the method itself never returns.
        throw (T) thrown;
    }
}
