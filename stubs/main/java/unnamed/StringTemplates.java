package unnamed;

/* Stand-in for the string-template concatenation helpers the Kotlin compiler emits (and Compose's Updater.set for an Int). */
public final class StringTemplates {
    private StringTemplates() {
    }

    /** Appends two strings to the builder and returns its text. */
    public static String appendAndToString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A builder holding the five strings in order. */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The string, the int and the string joined. */
    public static String concat(String first, int value, String last) {
        return first + value + last;
    }

    /** The three strings joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Compose's Updater.set for an Int (the compound key hash), merged under the same holder. */
    public static void updaterSetInt(int value, Composer composer, NodePropertySetter setter, Composer target) {
        target.applySetter(setter, value);
    }
}
