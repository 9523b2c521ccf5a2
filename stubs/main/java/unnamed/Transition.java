package unnamed;

/* Stand-in for Compose animation's Transition: segment (f), current state (c) and target state d; compile-only. */
public abstract class Transition {
    public ObservableState d;

    public abstract TransitionSegment f();

    public abstract Object c();
}
