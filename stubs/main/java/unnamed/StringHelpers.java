package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string helpers (padStart, removePrefix, trim ...). */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** text.padStart(length, padChar). */
    public static String padStart(String text, int length, char padChar) {
        return StringsKt.padStart(text, length, padChar);
    }

    /** text.removePrefix(prefix). */
    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** text.trim() */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
