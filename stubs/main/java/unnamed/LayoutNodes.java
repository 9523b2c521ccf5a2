package unnamed;

/* Stand-in for ComposeUiNode.Constructor (renamed LayoutNodes.CONSTRUCTOR). */
public final class LayoutNodes {
    public static final km CONSTRUCTOR = km.LAYOUT_NODE;

    private LayoutNodes() {
    }
}
