package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string helpers (StringsKt: trim, split, substringBefore ...). */
public final class Splitter {
    private Splitter() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String dropLast(String text, int count) {
        return StringsKt.dropLast(text, count);
    }

    public static List split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The text after the first delimiter, or the whole text without one. */
    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
