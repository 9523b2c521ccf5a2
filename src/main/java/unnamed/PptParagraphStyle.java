package unnamed;

/**
 * Paragraph properties of .ppt text (a TextPFException): whether it has a bullet, the bullet
 * character, the bullet's font index, size in percent and colour, alignment (0 left, 1 centre,
 * 2 right, 3 justify), line spacing and space before/after (percent when positive, master units
 * when negative), the text's left margin and the first line's indent, in master units. Null means unset, so a merge overwrites only what the other style sets.
 */
public final class PptParagraphStyle {
    public Boolean hasBullet;
    public Character bulletChar;
    public Integer bulletFontIndex;
    public Integer bulletSizePercent;
    public Integer bulletColor;
    public Integer alignment;
    public Integer lineSpacing;
    public Integer spaceBefore;
    public Integer spaceAfter;
    public Integer leftMargin;
    public Integer firstLineIndent;

    public final void mergeFrom(PptParagraphStyle other) {
        if (other.hasBullet != null) {
            hasBullet = other.hasBullet;
        }
        if (other.bulletChar != null) {
            bulletChar = other.bulletChar;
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
        if (other.firstLineIndent != null) {
            firstLineIndent = other.firstLineIndent;
        }
    }
}
