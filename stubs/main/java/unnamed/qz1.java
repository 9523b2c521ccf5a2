package unnamed;

/*
 * Stand-in for an unidentified library class under its minified name qz1, which CellWriter
 * extends: a row of cells c, each written by c(col, text). Only what CellWriter names.
 */
public abstract class qz1 {
    public Object[] c;
    public final g02 source;

    public qz1() {
        this.source = null;
    }

    public qz1(g02 source) {
        this.source = source;
    }

    public abstract void c(int col, cc0 text);
}
