package unnamed;

/* Stand-in for Compose text's LetterSpacingSpanEm, named as a span type; compile-only. */
public final class EmSpacingSpan {
}
