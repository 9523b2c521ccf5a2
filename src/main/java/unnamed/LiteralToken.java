package unnamed;

/** Literal text of a format section, output as it is. */
public final class LiteralToken extends FormatToken {
    public final String text;

    public LiteralToken(String text) {
        this.text = text;
    }
}
