package unnamed;

/**
 * A workbook font as cell formats use it: the font, its colour (null for automatic),
 * underline and strikethrough. Built from BIFF FONT records and from xlsx styles.
 */
public final class XfRecord {
    public final FontSpec font;
    public final Integer color;
    public final boolean underline;
    public final boolean strikethrough;

    public XfRecord(FontSpec font, Integer color, boolean underline, boolean strikethrough) {
        this.font = font;
        this.color = color;
        this.underline = underline;
        this.strikethrough = strikethrough;
    }
}
