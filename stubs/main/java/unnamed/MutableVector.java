package unnamed;

/* Stand-in for Compose's MutableVector: e is the content array, g the size. */
public final class MutableVector {
    public Object[] e;
    public int g;

    public MutableVector(Object[] content) {
        this.e = content;
    }
}
