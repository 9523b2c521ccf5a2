package unnamed;

/* Stand-in for profileinstaller's WritableFileSection: a type, b contents, c compressed. */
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
