package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string helpers (StringsKt: trim, split, contains ...). */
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

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** text.replace(oldChar, newChar): every oldChar becomes newChar. */
    public static String substringBefore(String text, char delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    /** Trims characters Kotlin counts as whitespace from both ends. */
    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static boolean containsChar(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    public static String padStart(String text, int length, char padChar) {
        return StringsKt.padStart(text, length, padChar);
    }

    /** text.indexOf(ch, startIndex); mask is the callers' Kotlin default mask (bit 2: startIndex left at 0). */
    public static int indexOfChar(CharSequence text, char ch, int startIndex, int mask) {
        return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** text.substringBefore(delimiter, missingDelimiterValue). */
    public static String beforeChar(String text, char delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    /** text.substringAfter(delimiter, missingDelimiterValue). */
    public static String afterChar(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** text.take(n): the first n characters. */
    public static String truncate(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static boolean endsWithSb(CharSequence text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static String dropLast(String text, int n) {
        return StringsKt.dropLast(text, n);
    }

    public static String dropFirst(String text, int n) {
        return StringsKt.drop(text, n);
    }

    public static String trimStart(String text, char ch) {
        return StringsKt.trimStart(text, new char[]{ch});
    }

    public static String trimEnd(String text, char ch) {
        return StringsKt.trimEnd(text, new char[]{ch});
    }

    public static String trimEnd(String text, char first, char second) {
        return StringsKt.trimEnd(text, new char[]{first, second});
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** text.replace(oldValue, newValue): every occurrence, case-sensitively. */
    public static String replaceControlChars(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** text.take(n): at most the first n characters. */
    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** text.indexOf(other, startIndex, ignoreCase); the mask marks defaulted arguments. */
    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** text.getOrNull(index): the character there, or null outside the text. */
    public static Character getOrNull(String text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    /** text.trim(ch): drops the character from both ends. */
    public static String trimChar(String text, char ch) {
        return StringsKt.trim(text, new char[] { ch });
    }
}
