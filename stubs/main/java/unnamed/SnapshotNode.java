package unnamed;

/* Stand-in for the Modifier.Node ContextSnapshot creates: its source and delegates; compile-only. */
public final class SnapshotNode extends NodeBase {
    public NodeCallback source;
    public final java.util.ArrayList<NodeBase> delegates = new java.util.ArrayList<>();

    public void addDelegate(NodeBase delegate) {
        delegates.add(delegate);
    }
}
