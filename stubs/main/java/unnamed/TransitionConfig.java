package unnamed;

/* Stand-in for an enter/exit node's transition settings: its animations, states and transitions; compile-only. */
public final class TransitionConfig {
    public DeferredAnimation enterTransition;
    public GraphicsLayerSettings animationData;
    public DeferredAnimation exitTransition;
    public Transition transitionState;
    public EnterTransition enterData;
    public ExitTransition exitData;
    public DeferredAnimation changeSizeTransition;
}
