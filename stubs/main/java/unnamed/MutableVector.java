package unnamed;

/* Stand-in for Compose's MutableVector: the content array and the size. */
public final class MutableVector {
    public Object[] content;
    public int size;

    public MutableVector(Object[] content) {
        this.content = content;
    }
}
