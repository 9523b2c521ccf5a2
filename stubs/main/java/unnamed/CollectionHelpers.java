package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's collection helpers (firstOrNull ...), merged into this package by the minifier. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
