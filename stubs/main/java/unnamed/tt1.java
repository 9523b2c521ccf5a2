package unnamed;

/* Stand-in for Compose animation's Transition under its minified name tt1: segment (f), current state (c) and target state d; compile-only. */
public abstract class tt1 {
    public ObservableState d;

    public abstract TransitionSegment f();

    public abstract Object c();
}
