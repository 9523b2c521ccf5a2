package unnamed;

/* Stand-in for a type a merged lambda kind passes through unchanged (renamed Item); compile-only. */
public final class Item {
}
