package unnamed;

/* Stand-in for Compose animation's EnterTransition under its minified name sz: its data a; compile-only. */
public final class sz {
    public TransitionData a;
}
