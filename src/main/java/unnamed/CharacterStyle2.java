package unnamed;

/**
 * Paragraph properties of .ppt text (a TextPFException): bold = has a bullet, symbol = bullet
 * character, the bullet's font index, size in percent and colour, alignment (0 left, 1 centre,
 * 2 right, 3 justify), line spacing and space before/after (percent when positive, master units
 * when negative), leftMargin and rightMargin = the text's left margin and the first line's indent,
 * in master units. Null means unset, so a merge overwrites only what the other style sets.
 */
public final class CharacterStyle2 {
    public Boolean bold;
    public Character symbol;
    public Integer bulletFontIndex;
    public Integer bulletSizePercent;
    public Integer bulletColor;
    public Integer alignment;
    public Integer lineSpacing;
    public Integer spaceBefore;
    public Integer spaceAfter;
    public Integer leftMargin;
    public Integer rightMargin;

    public final void mergeFrom(CharacterStyle2 other) {
        if (other.bold != null) {
            bold = other.bold;
        }
        if (other.symbol != null) {
            symbol = other.symbol;
        }
        if (other.bulletFontIndex != null) {
            bulletFontIndex = other.bulletFontIndex;
        }
        if (other.bulletSizePercent != null) {
            bulletSizePercent = other.bulletSizePercent;
        }
        if (other.bulletColor != null) {
            bulletColor = other.bulletColor;
        }
        if (other.alignment != null) {
            alignment = other.alignment;
        }
        if (other.lineSpacing != null) {
            lineSpacing = other.lineSpacing;
        }
        if (other.spaceBefore != null) {
            spaceBefore = other.spaceBefore;
        }
        if (other.spaceAfter != null) {
            spaceAfter = other.spaceAfter;
        }
        if (other.leftMargin != null) {
            leftMargin = other.leftMargin;
        }
        if (other.rightMargin != null) {
            rightMargin = other.rightMargin;
        }
    }
}
