package unnamed;

/* Stand-in for profileinstaller's WritableFileSection: its type, contents and whether compressed. */
public final class WritableFileSection {
    public final int type;
    public final byte[] contents;
    public final boolean needsCompression;

    public WritableFileSection(int type, byte[] contents, boolean compressed) {
        this.type = type;
        this.contents = contents;
        this.needsCompression = compressed;
    }
}
