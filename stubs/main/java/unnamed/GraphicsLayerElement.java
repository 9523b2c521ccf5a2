package unnamed;

/* Stand-in for a block-taking modifier element (built by UiHelpersKt.createDepthModifier). */
public final class GraphicsLayerElement extends ModifierElement {
    public final Lambda1 block;

    public GraphicsLayerElement(Lambda1 block) {
        super("graphicsLayer");
        this.block = block;
    }
}
