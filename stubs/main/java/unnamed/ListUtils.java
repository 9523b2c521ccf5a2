/* Stand-in for Kotlin's list helpers (listOf, first, last, getOrNull). */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** list.getOrNull(index) */
    public static Object getOrNull(int index, List list) {
        // The index comes first here, unlike Kotlin's list.getOrNull(index).
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
