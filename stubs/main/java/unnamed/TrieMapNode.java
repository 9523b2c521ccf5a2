package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/*
 * Stand-in for kotlinx.collections.immutable's TrieNode, kept plain: an
 * unmodifiable map that put copies.
 */
public final class TrieMapNode {
    public static final TrieMapNode EMPTY = new TrieMapNode(Collections.emptyMap());
    final Map<Object, Object> entries;

    TrieMapNode(Map<Object, Object> entries) {
        this.entries = entries;
    }

    /** A node with key set to value, or null when key already holds that very value. */
    public final TrieUpdate put(int hash, int shift, Object key, Object value) {
        boolean present = entries.containsKey(key);
        if (present && entries.get(key) == value) {
            return null;
        }
        LinkedHashMap<Object, Object> copy = new LinkedHashMap<>(entries);
        copy.put(key, value);
        return new TrieUpdate(new TrieMapNode(Collections.unmodifiableMap(copy)), !present);
    }
}
