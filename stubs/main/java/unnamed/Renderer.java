package unnamed;

/* Stand-in for Compose's change-list Operation: ints and objects are its argument counts. */
public abstract class Renderer {
    public final int ints;
    public final int objects;
    public final int flags;

    public Renderer(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public abstract void render(ArgumentList input, LayoutInfo output, MeasureContext previousState, OperationContext sideEffects, RenderState state);
}
