package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's String.toDoubleOrNull/toFloatOrNull. */
public final class NumberParser {
    private NumberParser() {
    }

    public static Float parseFloat(String text) {
        return StringsKt.toFloatOrNull(text);
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Float toFloatOrNull(String text) {
        return StringsKt.toFloatOrNull(text);
    }

    public static Double parseDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
