package unnamed;

/* Stand-in for a shadow/graphics-layer modifier element; it keeps its colour and block (never drawn). */
public final class ShadowLayerElement extends ModifierElement {
    public final long color;
    public final ShadowFn block;

    public ShadowLayerElement(long color, ShadowFn block) {
        super("shadowLayer");
        this.color = color;
        this.block = block;
    }
}
