package unnamed;

/* Stand-in for Compose's vector VNode: one element of a vector image that draws itself; compile-only. */
public abstract class VectorElement {
    public abstract void draw(DrawScope drawScope);
}
