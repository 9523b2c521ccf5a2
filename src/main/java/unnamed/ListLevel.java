package unnamed;

/**
 * One level of a Word binary file's list (LVL): the number text, where characters 0..8 stand for
 * the counters of those levels, the start value, the number format code (nfc), its character and
 * paragraph sprms, and what follows the number (0 tab, 1 space, 2 nothing).
 */
public final class ListLevel {
    public final String levelText;
    public final int startAt;
    public final int numberFormat;
    public final byte[] charProps;
    public final byte[] paragraphProps;
    public final int suffix;

    public ListLevel(String levelText, int startAt, int numberFormat, byte[] charProps, byte[] paragraphProps, int suffix) {
        this.levelText = levelText;
        this.startAt = startAt;
        this.numberFormat = numberFormat;
        this.charProps = charProps;
        this.paragraphProps = paragraphProps;
        this.suffix = suffix;
    }
}
