package unnamed;

/* Stand-in for an unidentified library helper under its minified name c1: q stores a value in a slot of an array. */
public final class c1 {
    private c1() {
    }

    public static void q(Object[] cells, int index, Object value) {
        cells[index] = value;
    }
}
