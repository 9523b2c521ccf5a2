package unnamed;

import kotlin.collections.ArraysKt;

/* Stand-in for Kotlin's IntArray.getOrNull. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static Integer valueAt(int index, int[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
