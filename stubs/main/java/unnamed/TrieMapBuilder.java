package unnamed;

import java.util.LinkedHashMap;

/* Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilder. */
public abstract class TrieMapBuilder {
    protected final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    /**
     * Real put returns the previous value.
     */
    public final void put(Object key, Object value) {
        entries.put(key, value);
    }

    public abstract TrieHashMap build();
}
