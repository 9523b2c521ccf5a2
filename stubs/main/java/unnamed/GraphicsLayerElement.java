package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in for a block-taking modifier element (built by UiHelpersKt.createDepthModifier). */
public final class GraphicsLayerElement extends ModifierElement {
    public final Function1 block;

    public GraphicsLayerElement(Function1 block) {
        super("graphicsLayer");
        this.block = block;
    }
}
