package unnamed;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's String.substringBefore/substringAfter. */
public final class TextSplitting {
    private TextSplitting() {
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }
}
