package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/* Stand-in for Kotlin's array helpers (Array.toList ...). */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    public static List listOf(Object[] items) {
        return ArraysKt.asList(items);
    }
}
