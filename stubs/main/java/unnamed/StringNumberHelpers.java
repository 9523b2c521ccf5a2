package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string-to-number and replace helpers. */
public final class StringNumberHelpers {
    private StringNumberHelpers() {
    }

    /** text.toIntOrNull() */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** text.toIntOrNull(radix) */
    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
