package unnamed;

/* Stand-in for a node factory (the () -> LayoutNode a layout passes to createNode). */
public final class LayoutNodeFactory implements Lambda0 {
    public static final LayoutNodeFactory LAYOUT_NODE = new LayoutNodeFactory();

    private LayoutNodeFactory() {
    }

    @Override
    public Object a() {
        return new UiNode("Layout");
    }
}
