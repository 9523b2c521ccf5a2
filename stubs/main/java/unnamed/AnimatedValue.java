package unnamed;

/* Stand-in for Compose's State (a deferred animation's value); compile-only. */
public interface AnimatedValue {
    Object getValue();
}
