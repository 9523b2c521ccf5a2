package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for Kotlin's mapOf(vararg pairs). */
public final class MapFactory {
    private MapFactory() {
    }

    /**
     * Zero pairs give a LinkedHashMap, not Kotlin's emptyMap.
     */
    public static Map mapOf(KeyValue... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapUtils.mapCapacity(pairs.length));
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
