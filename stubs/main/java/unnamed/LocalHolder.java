package unnamed;

/* Stand-in for Compose's ValueHolder: how a CompositionLocal's value is held. */
public interface LocalHolder {
    Object readValue(LocalValueMap values);
}
