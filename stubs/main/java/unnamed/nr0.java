package unnamed;

/* Stand-in for Compose's MutableVector under its minified name nr0: e is the content array, g the size. */
public final class nr0 {
    public Object[] e;
    public int g;

    public nr0(Object[] content) {
        this.e = content;
    }
}
