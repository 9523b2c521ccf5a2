package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's collection helpers (firstOrNull ...). */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Index comes first here, unlike Kotlin's getOrNull(list, index).
     */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static int[] toIntArray(Collection items) {
        return CollectionsKt.toIntArray(items);
    }
}
