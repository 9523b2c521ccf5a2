package unnamed;

/* Stand-in for Compose's ColorFilter (renamed FilterSpec); compile-only. */
public final class FilterSpec {
}
