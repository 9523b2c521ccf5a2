package unnamed;

/* Stand-in for an enter/exit node's transition settings: its animations, states and transitions a to g; compile-only. */
public final class TransitionConfig {
    public DeferredAnimation a;
    public GraphicsLayerSettings b;
    public DeferredAnimation c;
    public Transition d;
    public EnterTransition e;
    public ExitTransition f;
    public DeferredAnimation g;
}
