package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's collection helpers (collectionSizeOrDefault ...). */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The size of a collection, else 10: Kotlin's collectionSizeOrDefault(10). */
    public static int sizeOf(Iterable items) {
        return count(items);
    }

    /** listOf(element): a one-element list. */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** The size of a collection, else 10: Kotlin's collectionSizeOrDefault(10). */
    public static int count(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    /** Binary search of hash in hashes[0, size); the index, or -(insertion point + 1). */
    public static int binarySearch(int[] hashes, int size, int hash) {
        return java.util.Arrays.binarySearch(hashes, 0, size, hash);
    }

    /** Kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity: block must be a function of that arity. */
    public static Object checkArity(int arity, Object block) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** listOfNotNull(elements): the elements that are not null, in order. */
    public static List listOfNotNull(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
