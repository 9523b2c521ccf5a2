package unnamed;

/* Stand-in for Material 3's ShapeKeyTokens (renamed ShapeToken). */
public enum ShapeToken {
    CornerExtraLarge
}
