package unnamed;

/* Stand-in for Compose's PlatformParagraphStyle (renamed ParagraphStyleOptions); compile-only. */
public final class ParagraphStyleOptions {
}
