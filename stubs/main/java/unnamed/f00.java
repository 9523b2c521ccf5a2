package unnamed;

/* Stand-in for Compose animation's ExitTransition under its minified name f00: its data a; compile-only. */
public final class f00 {
    public TransitionData a;
}
