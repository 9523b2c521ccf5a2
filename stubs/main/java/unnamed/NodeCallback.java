package unnamed;

/* Stand-in for a kind-tagged lambda over a text-field state, also a node element's callback; compile-only: no caller runs it. */
public final class NodeCallback {
    public final NodeStateHolder owner;
    public final byte kind;

    public NodeCallback(NodeStateHolder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
