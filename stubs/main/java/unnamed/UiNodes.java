package unnamed;

/* Stand-in for ComposeUiNode.Companion (renamed UiNodes.DEFAULT). */
public final class UiNodes {
    public static final UiNodes DEFAULT = new UiNodes();

    private UiNodes() {
    }
}
