/* Stand-in for Kotlin's mapOf(vararg pairs). */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairMaps {
    private PairMaps() {
    }

    /** A map of the pairs in order; a later pair with the same key wins. */
    public static Map toMap(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
