package unnamed;

/* Stand-in for a kind-tagged lambda over an enter/exit node (minified qz); compile-only: no caller runs it. */
public final class qz {
    public final VisibilityTransitionNode node;
    public final byte kind;

    public qz(VisibilityTransitionNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }
}
