package unnamed;

/* Stand-in for androidx.collection's MutableIntObjectMap, handing the work to the real one. */
import androidx.collection.MutableIntObjectMap;

public final class IntKeyMap {
    private final MutableIntObjectMap<Object> map;

    public IntKeyMap(int initialCapacity) {
        this.map = new MutableIntObjectMap<>(initialCapacity);
    }

    public void put(int key, Object value) {
        map.set(key, value);
    }
}
