package unnamed;

/* Stand-in for an unidentified library class: a cell's text, whose value is d(). */
public abstract class CellText {
    public abstract Object getValue();
}
