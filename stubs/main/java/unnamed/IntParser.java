package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's String.toIntOrNull/toLongOrNull. */
public final class IntParser {
    private IntParser() {
    }

    public static Integer parseInt(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
