package unnamed;

/* Stand-in for a string concatenation helper the minifier made of Kotlin string templates. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
