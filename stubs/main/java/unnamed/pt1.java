package unnamed;

/* Stand-in for Compose animation's Transition.DeferredAnimation under its minified name pt1: animate (a); compile-only. */
public interface pt1 {
    ot1 a(Object transitionSpec, Object first, Object second, Object targetValueByState);
}
