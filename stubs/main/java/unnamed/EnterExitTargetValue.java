package unnamed;

/* Stand-in for a lambda over an enter and an exit transition and their layer settings; compile-only: no caller runs it. */
public final class EnterExitTargetValue {
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final GraphicsLayerSettings settings;

    public EnterExitTargetValue(EnterTransition enter, ExitTransition exit, GraphicsLayerSettings settings) {
        this.enter = enter;
        this.exit = exit;
        this.settings = settings;
    }
}
