package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/* Stand-in for Kotlin's String?.toFloatOrNull and setOf. */
public final class ParseUtil {
    private ParseUtil() {
    }

    /** The number in text, or null for null or text that is no number. */
    public static Float parseFloat(String text) {
        return text != null ? StringsKt.toFloatOrNull(text) : null;
    }

    public static Set setOf(Object[] items) {
        return SetsKt.setOf(items);
    }
}
