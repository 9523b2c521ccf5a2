package unnamed;

/** A date or time part of a format section, such as "yyyy", "mm", "[h]", ".00" or "AM/PM". */
public final class DateToken extends FormatToken {
    public final String pattern;

    public DateToken(String pattern) {
        this.pattern = pattern;
    }
}
