package unnamed;

/* Stand-in for an unidentified library class under its minified name cc0: a cell's text, whose value is d(). */
public abstract class cc0 {
    public abstract Object d();
}
