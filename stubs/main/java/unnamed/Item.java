package unnamed;

/* Stand-in for a type a merged lambda kind passes through unchanged; compile-only. */
public final class Item {
}
