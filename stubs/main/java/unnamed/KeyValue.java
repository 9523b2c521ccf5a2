package unnamed;

/* Stand-in for Kotlin's Pair as built with `to` for mapOf and lists of pairs. */
public final class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
