package unnamed;

/* Stand-in for Compose text's LetterSpacingSpanPx, named as a span type; compile-only. */
public final class PixelSpacingSpan {
}
