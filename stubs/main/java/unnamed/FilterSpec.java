package unnamed;

/* Stand-in for Compose's ColorFilter; compile-only. */
public final class FilterSpec {
}
