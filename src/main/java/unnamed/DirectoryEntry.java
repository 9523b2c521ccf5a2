package unnamed;

/**
 * One 128-byte entry of a compound file's directory: name, type (1 storage, 2 stream, 5 root),
 * the red-black tree links (left and right sibling, child; -1 for none), the first sector of its
 * data and its size in bytes.
 */
public final class DirectoryEntry {
    public final String name;
    public final int type;
    public final int leftSibling;
    public final int rightSibling;
    public final int child;
    public final int startSector;
    public final long size;

    public DirectoryEntry(String name, int type, int leftSibling, int rightSibling, int child, int startSector, long size) {
        this.name = name;
        this.type = type;
        this.leftSibling = leftSibling;
        this.rightSibling = rightSibling;
        this.child = child;
        this.startSector = startSector;
        this.size = size;
    }
}
