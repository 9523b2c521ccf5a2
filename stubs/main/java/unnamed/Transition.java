package unnamed;

/* Stand-in for Compose animation's Transition: segment, current state and target state; compile-only. */
public abstract class Transition {
    public ObservableState targetState;

    public abstract TransitionSegment getSegment();

    public abstract Object getCurrentState();
}
