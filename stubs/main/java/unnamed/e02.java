package unnamed;

/* Stand-in for an unidentified library helper under its minified name e02: a maps a column to its slot, one slot per column. */
public final class e02 {
    private e02() {
    }

    public static int a(int col) {
        return col;
    }
}
