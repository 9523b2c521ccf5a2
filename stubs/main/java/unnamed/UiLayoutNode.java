package unnamed;

/* Stand-in for ComposeUiNode.Constructor. */
public final class UiLayoutNode {
    public static final LayoutNodeFactory constructor = LayoutNodeFactory.LAYOUT_NODE;

    private UiLayoutNode() {
    }
}
