package unnamed;

/**
 * One worksheet cell as it is shown: the formatted text, its cell format, and what kind of value
 * it holds.
 */
public final class CellValue {
    public static final int KIND_TEXT = 0;
    public static final int KIND_NUMBER = 1;
    public static final int KIND_BOOLEAN = 2;
    public static final int KIND_ERROR = 3;

    /** The text to show, already formatted by the cell's number format. */
    public final String text;
    public final CellFormat format;
    /** 0 text, 1 number (or date), 2 boolean, 3 error. */
    public final int kind;
    /** ARGB colour from the number format (as in "[Red]"), or null for the font colour. */
    public final Integer color;
    /** The number itself, kept only for General numbers, whose text may be shortened to fit. */
    public final Double rawNumber;

    public CellValue(String text, CellFormat format, int kind, Integer color, Double rawNumber) {
        this.text = text;
        this.format = format;
        this.kind = kind;
        this.color = color;
        this.rawNumber = rawNumber;
    }
}
