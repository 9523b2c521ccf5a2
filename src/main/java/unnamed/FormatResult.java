package unnamed;

/** A number formatted by an Excel format code: its text, and the colour the code names (or null). */
public final class FormatResult {
    public final String text;
    public final Integer color;

    public FormatResult(String text, Integer color) {
        this.text = text;
        this.color = color;
    }
}
