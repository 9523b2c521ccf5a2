package unnamed;

/* Stand-in for a kind-tagged lambda over an enter and an exit transition and their layer settings; compile-only: no caller runs it. */
public final class EnterExitLayerLambdas {
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final GraphicsLayerSettings settings;
    public final byte kind;

    public EnterExitLayerLambdas(EnterTransition enter, ExitTransition exit, GraphicsLayerSettings settings, byte kind) {
        this.enter = enter;
        this.exit = exit;
        this.settings = settings;
        this.kind = kind;
    }
}
