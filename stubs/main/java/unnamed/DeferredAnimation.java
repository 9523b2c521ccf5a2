package unnamed;

/* Stand-in for Compose animation's Transition.DeferredAnimation: animate (a); compile-only. */
public interface DeferredAnimation {
    AnimatedValue animate(Object transitionSpec, Object first, Object second, Object targetValueByState);
}
