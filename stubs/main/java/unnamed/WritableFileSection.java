package unnamed;

/* Stand-in for profileinstaller's WritableFileSection: a type, b contents, c compressed. */
public final class WritableFileSection {
    public final int a;
    public final byte[] b;
    public final boolean c;

    public WritableFileSection(int type, byte[] contents, boolean compressed) {
        this.a = type;
        this.b = contents;
        this.c = compressed;
    }
}
