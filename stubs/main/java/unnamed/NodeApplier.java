package unnamed;

/* Stand-in for Compose's UiApplier: the node tree a composition writes to. */
public final class NodeApplier {
    public final RootNode root;

    public NodeApplier(RootNode root) {
        this.root = root;
    }
}
