package unnamed;

/* Stand-in for Compose's CompositionLocalMap.read: the provided holder, else the local's default. */
public final class LocalMapReads {
    private LocalMapReads() {
    }

    public static final Object read(PersistentLocalsMap map, SnapshotStateBase key) {
        Object holder = map.get(key);
        LocalHolder source = holder != null ? (LocalHolder) holder : key.getStore();
        return source.readValue(map);
    }
}
