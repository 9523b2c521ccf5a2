package unnamed;

public class CellWriter extends qz1 {

    public CellWriter() {

    }

    /**
     * Writes text.d() into c at the column that e02.a derives from col.
     */
    @Override
    public void c(int col, cc0 text) {

        c1.q(c, e02.a(col), text.d());
    }

    public CellWriter(g02 source) {

        super(source);
    }
}
