package unnamed;

/* Stand-in for profileinstaller's WritableFileSection under its minified name m12: a type, b contents, c compressed. */
public final class m12 {
    public final int a;
    public final byte[] b;
    public final boolean c;

    public m12(int type, byte[] contents, boolean compressed) {
        this.a = type;
        this.b = contents;
        this.c = compressed;
    }
}
