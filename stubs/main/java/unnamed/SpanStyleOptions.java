package unnamed;

/* Stand-in for Compose's PlatformSpanStyle (renamed SpanStyleOptions); compile-only. */
public final class SpanStyleOptions {
}
