package unnamed;

import java.util.Map;

/* Stand-in for Compose's PersistentCompositionLocalHashMap.Builder. */
public final class LocalsMapBuilder extends TrieMapBuilder {
    public PersistentLocalsMap source;

    public LocalsMapBuilder(PersistentLocalsMap map) {
        this.source = map;
        for (Object e : map.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
            entries.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Always builds afresh from EMPTY; Compose's builder gives back the unchanged source map.
     */
    @Override
    public PersistentLocalsMap build() {
        PersistentLocalsMap result = PersistentLocalsMap.EMPTY;
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            result = result.put((SnapshotStateBase) entry.getKey(), (LocalValueHolder) entry.getValue());
        }
        return result;
    }
}
