package unnamed;

/**
 * One piece of a Word binary file's piece table: characters startCp..endCp (exclusive) stored
 * from byte baseOffset of the WordDocument stream, one byte per character (Windows-1252) when
 * compressed, else two (UTF-16LE).
 */
public final class CharRun {
    public final int startCp;
    public final int endCp;
    public final boolean compressed;
    public final int baseOffset;

    public CharRun(int startCp, int endCp, boolean compressed, int baseOffset) {
        this.startCp = startCp;
        this.endCp = endCp;
        this.compressed = compressed;
        this.baseOffset = baseOffset;
    }
}
