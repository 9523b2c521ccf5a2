package unnamed;

/* Stand-in for a kind-tagged lambda over an enter/exit node and a target size; compile-only: no caller runs it. */
public final class TargetSizeLambdas {
    public final VisibilityTransitionNode node;
    public final long size;
    public final byte kind;

    public TargetSizeLambdas(VisibilityTransitionNode node, long size, byte kind) {
        this.node = node;
        this.size = size;
        this.kind = kind;
    }
}
