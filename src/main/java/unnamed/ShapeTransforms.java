package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Shared static helpers of the converters.
 */
public final class ShapeTransforms {
    private ShapeTransforms() {
    }

    /** Kotlin's Array.asList: a fixed-size list view of the array. */
    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }
}
