package unnamed;

/* Stand-in for ComposeUiNode.Constructor. */
public final class UiTreeNode {
    public static final LayoutNodeFactory factory = LayoutNodeFactory.LAYOUT_NODE;

    private UiTreeNode() {
    }
}
