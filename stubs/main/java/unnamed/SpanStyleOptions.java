package unnamed;

/* Stand-in for Compose's PlatformSpanStyle; compile-only. */
public final class SpanStyleOptions {
}
