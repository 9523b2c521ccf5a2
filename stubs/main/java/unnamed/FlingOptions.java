package unnamed;

/* Stand-in for the options Compose's fling decay spec is built with; compile-only. */
public final class FlingOptions {
}
