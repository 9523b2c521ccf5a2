package unnamed;

/* Stand-in for Compose animation's Transition.DeferredAnimation: animate; compile-only. */
public interface DeferredAnimation {
    AnimatedValue animate(Object transitionSpec, Object first, Object second, Object targetValueByState);
}
