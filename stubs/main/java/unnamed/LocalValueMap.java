package unnamed;

/* Stand-in for Compose's CompositionLocalMap (renamed LocalValueMap). */
public interface LocalValueMap extends y01 {
    /** The value of key in this map, or key's default. */
    Object read(SnapshotStateBase key);
}
