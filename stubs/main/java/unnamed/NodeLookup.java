package unnamed;

/* Stand-in for Compose's DelegatableNode.requireLayoutNode; compile-only: there is no layout tree here. */
public final class NodeLookup {
    private NodeLookup() {
    }

    public static LayoutNodeInfo requireLayoutNode(NodeBase node) {
        throw new UnsupportedOperationException("there is no layout tree in the Compose stand-in");
    }
}
