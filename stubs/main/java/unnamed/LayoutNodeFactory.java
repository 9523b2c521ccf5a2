package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in for a node factory (the () -> LayoutNode a layout passes to createNode). */
public final class LayoutNodeFactory implements Function0 {
    public static final LayoutNodeFactory LAYOUT_NODE = new LayoutNodeFactory();

    private LayoutNodeFactory() {
    }

    @Override
    public Object invoke() {
        return new UiNode("Layout");
    }
}
