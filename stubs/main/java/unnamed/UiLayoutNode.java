package unnamed;

/* Stand-in for ComposeUiNode.Constructor (renamed UiLayoutNode.constructor). */
public final class UiLayoutNode {
    public static final km constructor = km.LAYOUT_NODE;

    private UiLayoutNode() {
    }
}
