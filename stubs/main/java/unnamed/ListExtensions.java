package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's MutableCollection helpers (addAll, removeLastOrNull). */
public final class ListExtensions {
    private ListExtensions() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }

    public static Object removeLastOrNull(List list) {
        return CollectionsKt.removeLastOrNull(list);
    }
}
