package unnamed;

/* Stand-in for Compose animation's EnterTransition: its data; compile-only. */
public final class EnterTransition {
    public TransitionData data;
}
