/* Stand-in for Kotlin's CharSequence.split(vararg delimiters: Char). */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class TextSplitter {
    private TextSplitter() {
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
