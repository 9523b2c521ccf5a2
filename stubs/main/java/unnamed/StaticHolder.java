package unnamed;

/* Stand-in for Compose's StaticValueHolder. */
public final class StaticHolder implements LocalValueHolder {
    public final Object value;

    public StaticHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object readValue(LocalValueMap values) {
        return value;
    }
}
