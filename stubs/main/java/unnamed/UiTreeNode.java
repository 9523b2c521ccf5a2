package unnamed;

/* Stand-in for ComposeUiNode.Constructor (renamed UiTreeNode.factory). */
public final class UiTreeNode {
    public static final km factory = km.LAYOUT_NODE;

    private UiTreeNode() {
    }
}
