package unnamed;

/* Stand-in for a kind-tagged lambda over an enter/exit node and a target size (minified pz); compile-only: no caller runs it. */
public final class pz {
    public final VisibilityTransitionNode node;
    public final long size;
    public final byte kind;

    public pz(VisibilityTransitionNode node, long size, byte kind) {
        this.node = node;
        this.size = size;
        this.kind = kind;
    }
}
