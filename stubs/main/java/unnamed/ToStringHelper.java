package unnamed;

/* Stand-in for Kotlin's string template concatenation helpers, merged into this package by the minifier. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String format(String first, int second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
