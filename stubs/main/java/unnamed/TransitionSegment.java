package unnamed;

/* Stand-in for Compose animation's Transition.Segment: whether it runs from one state to another; compile-only. */
public interface TransitionSegment {
    boolean isTransitioningTo(Object initialState, Object targetState);
}
