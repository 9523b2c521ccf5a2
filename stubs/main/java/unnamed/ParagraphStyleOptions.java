package unnamed;

/* Stand-in for Compose's PlatformParagraphStyle; compile-only. */
public final class ParagraphStyleOptions {
}
