package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/* Stand-in for Kotlin's collection helpers (joinToString, toList ...). */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** joinToString(separator, prefix, postfix, transform); a null prefix or postfix is left out. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** toList() */
    public static java.util.List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
