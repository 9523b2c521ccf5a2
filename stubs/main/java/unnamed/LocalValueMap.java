package unnamed;

/* Stand-in for Compose's CompositionLocalMap. */
public interface LocalValueMap extends PersistentCompositionLocalMap {
    /** The value of key in this map, or key's default. */
    Object read(SnapshotStateBase key);
}
