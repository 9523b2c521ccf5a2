package unnamed;

import java.util.HashMap;

/* Stand-in for androidx.collection's MutableScatterMap, over a HashMap. */
public final class KeyValueMap {
    private final HashMap<Object, Object> map;

    public KeyValueMap(int capacity) {
        this.map = new HashMap<>(capacity);
    }

    public final Object get(Object key) {
        return map.get(key);
    }

    public final void put(Object key, Object value) {
        map.put(key, value);
    }
}
