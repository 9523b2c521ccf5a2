package unnamed;

/* Stand-in for ComposeUiNode.Constructor. */
public final class LayoutNodes {
    public static final LayoutNodeFactory CONSTRUCTOR = LayoutNodeFactory.LAYOUT_NODE;

    private LayoutNodes() {
    }
}
