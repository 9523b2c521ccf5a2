package unnamed;

/**
 * The generic family a document font is drawn with (FontFamilyUtils.classifyFontFamily).
 */
public enum FontFamily {
    SANS,
    SERIF,
    MONO,
    CURSIVE,
    CONDENSED
}
