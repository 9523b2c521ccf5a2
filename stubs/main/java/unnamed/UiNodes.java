package unnamed;

/* Stand-in for ComposeUiNode.Companion. */
public final class UiNodes {
    /**
     * Holds nothing in this stub, unlike Compose's ComposeUiNode.Companion, which holds the node
     * constructor and the node setters.
     */
    public static final UiNodes DEFAULT = new UiNodes();

    private UiNodes() {
    }
}
