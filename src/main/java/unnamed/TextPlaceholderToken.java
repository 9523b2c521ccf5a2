package unnamed;

/** The '@' of a format section, where a text value goes. */
public final class TextPlaceholderToken extends FormatToken {
    public static final TextPlaceholderToken INSTANCE = new TextPlaceholderToken();

    private TextPlaceholderToken() {
    }
}
