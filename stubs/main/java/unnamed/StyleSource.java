package unnamed;

/* Stand-in for a Compose value TextFlowLayout's kind 10 holds; compile-only. */
public final class StyleSource {
}
