package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string-to-number and replace helpers, merged into this package by the minifier as ol1. */
public final class ol1 {
    private ol1() {
    }

    /** text.toIntOrNull() */
    public static Integer D(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** text.toIntOrNull(radix) */
    public static Integer E(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
