package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string helpers (StringsKt: trim, split, contains ...), merged into this package by the minifier. */
public final class StringUtils {
    private StringUtils() {
    }

    /** text.trim(separator): drops the character from both ends. */
    public static String trimSeparator(String text, char separator) {
        return StringsKt.trim(text, new char[]{separator});
    }

    public static int lastIndexOf(String text, char ch) {
        return text.lastIndexOf(ch);
    }

    public static List split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Trims characters Kotlin counts as whitespace from both ends. */
    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }
}
