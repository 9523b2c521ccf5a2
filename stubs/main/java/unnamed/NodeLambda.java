package unnamed;

/* Stand-in for a kind-tagged lambda over a SnapshotNode; compile-only: no caller runs it. */
public final class NodeLambda {
    public final SnapshotNode node;
    public final byte kind;

    public NodeLambda(SnapshotNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }
}
