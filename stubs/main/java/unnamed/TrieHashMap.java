package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/*
 * Stand-in for kotlinx.collections.immutable's PersistentHashMap. It
 * provides the read-only Map members its subclasses' Map interface needs; writes go through put
 * on the subclass, which returns a new map.
 */
public abstract class TrieHashMap {
    public final TrieMapNode node;
    public final int size;

    public TrieHashMap(TrieMapNode node, int size) {
        this.node = node;
        this.size = size;
    }

    public abstract TrieMapBuilder builder();

    public abstract TrieMapBuilder toBuilder();

    public boolean containsKey(Object key) {
        return node.entries.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return node.entries.containsValue(value);
    }

    public Object get(Object key) {
        return node.entries.get(key);
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Set entrySet() {
        return node.entries.entrySet();
    }

    public Set keySet() {
        return node.entries.keySet();
    }

    public Collection values() {
        return node.entries.values();
    }

    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        // Only another TrieHashMap can equal this map, unlike kotlinx's PersistentHashMap, which
        // compares entries with any Map.
        return other instanceof TrieHashMap && node.entries.equals(((TrieHashMap) other).node.entries);
    }

    @Override
    public int hashCode() {
        return node.entries.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(Collections.unmodifiableMap(node.entries));
    }
}
