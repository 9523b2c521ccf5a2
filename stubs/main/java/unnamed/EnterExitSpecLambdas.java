package unnamed;

/* Stand-in for a kind-tagged lambda over an enter and an exit transition; compile-only: no caller runs it. */
public final class EnterExitSpecLambdas {
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final byte kind;

    public EnterExitSpecLambdas(EnterTransition enter, ExitTransition exit, byte kind) {
        this.enter = enter;
        this.exit = exit;
        this.kind = kind;
    }
}
