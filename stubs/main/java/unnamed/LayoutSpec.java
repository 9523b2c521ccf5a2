package unnamed;

/* Stand-in for a value a restarted slot layout takes; compile-only. */
public final class LayoutSpec {
}
