package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string helpers (trim, removePrefix). */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** Trims characters Kotlin counts as whitespace from both ends. */
    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
