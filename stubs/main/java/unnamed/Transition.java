package unnamed;

/* Stand-in for Compose animation's Transition: segment (f), current state (c) and target state d; compile-only. */
public abstract class Transition {
    public ObservableState targetState;

    public abstract TransitionSegment getSegment();

    public abstract Object getCurrentState();
}
