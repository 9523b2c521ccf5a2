package unnamed;

/* Stand-in for a transition-spec lambda over an enter and an exit transition, with two shared instances; compile-only: no caller runs it. */
public final class TransitionSpecLambda {
    public static final TransitionSpecLambda changeSizeSpec = new TransitionSpecLambda(null, null);
    public static final TransitionSpecLambda exitSizeSpec = new TransitionSpecLambda(null, null);

    public final EnterTransition enter;
    public final ExitTransition exit;

    public TransitionSpecLambda(EnterTransition enter, ExitTransition exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
