package unnamed;

import kotlin.collections.ArraysKt;

/* Stand-in for Kotlin's IntArray.getOrNull, merged into this package by the minifier. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static Integer valueAt(int index, int[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
