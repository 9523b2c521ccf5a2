package unnamed;

/* Stand-in for Compose animation's Transition.Segment: whether it runs from one state to another (a); compile-only. */
public interface TransitionSegment {
    boolean isTransitioningTo(Object initialState, Object targetState);
}
