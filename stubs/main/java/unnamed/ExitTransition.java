package unnamed;

/* Stand-in for Compose animation's ExitTransition: its data a; compile-only. */
public final class ExitTransition {
    public TransitionData data;
}
