package unnamed;

/* Stand-in for ComposeUiNode.Constructor's holder. */
public final class UiNodeConstructor {
    public static final LayoutNodeFactory constructor = LayoutNodeFactory.LAYOUT_NODE;

    private UiNodeConstructor() {
    }
}
