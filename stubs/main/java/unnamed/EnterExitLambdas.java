package unnamed;

/* Stand-in for a kind-tagged lambda over an enter/exit node; compile-only: no caller runs it. */
public final class EnterExitLambdas {
    public final VisibilityTransitionNode node;
    public final byte kind;

    public EnterExitLambdas(VisibilityTransitionNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }
}
