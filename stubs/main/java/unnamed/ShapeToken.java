package unnamed;

/* Stand-in for Material 3's ShapeKeyTokens. */
public enum ShapeToken {
    CornerExtraLarge
}
