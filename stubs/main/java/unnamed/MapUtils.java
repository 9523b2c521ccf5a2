package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for Kotlin's map helpers (MapsKt.mapCapacity). */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of Pair(key, value) entries, in order; a later key replaces an earlier value. */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** Initial HashMap capacity that holds expectedSize entries without a resize. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
