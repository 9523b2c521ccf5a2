package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string/number helpers (toIntOrNull, replace ...). */
public final class NumberUtil {
    private NumberUtil() {
    }

    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** Replaces every occurrence of oldValue, case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static Integer parseIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static String replaceAll(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String repeat(String text, int n) {
        return StringsKt.repeat(text, n);
    }

    public static boolean sameText(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static String replaceChars(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String replaceLiteral(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** text.toIntOrNull(radix): null unless the whole text is a number in that radix. */
    public static Integer toIntOrNullRadix(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
