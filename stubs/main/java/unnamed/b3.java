package unnamed;

/* Stand-in for the string-template concatenation helpers the Kotlin compiler emits, merged into this package by the minifier as b3. */
public final class b3 {
    private b3() {
    }

    /** Appends two strings to the builder and returns its text. */
    public static String l(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A builder holding the five strings in order. */
    public static StringBuilder o(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
