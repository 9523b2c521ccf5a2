package unnamed;

/* Stand-in for Compose animation's ExitTransition: its data; compile-only. */
public final class ExitTransition {
    public TransitionData data;
}
