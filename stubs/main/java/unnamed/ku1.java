package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's collection builders (listOf ...), merged into this package by the minifier as ku1. */
public final class ku1 {
    private ku1() {
    }

    /** listOf(vararg elements). */
    public static List D(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(vararg elements), under its other minified name. */
    public static List j(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
