package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string helpers (padStart ...), merged into this package by the minifier as hl1. */
public final class hl1 {
    private hl1() {
    }

    /** text.padStart(length, padChar). */
    public static String T(String text, int length, char padChar) {
        return StringsKt.padStart(text, length, padChar);
    }
}
