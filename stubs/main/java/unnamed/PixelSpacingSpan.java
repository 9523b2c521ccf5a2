package unnamed;

/* Stand-in for Compose text's LetterSpacingSpanPx (renamed PixelSpacingSpan), named as a span type; compile-only. */
public final class PixelSpacingSpan {
}
