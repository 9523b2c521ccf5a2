package unnamed;

/* Stand-in for Compose's MutableState (renamed hr0); ObservableCell is the one implementation. */
public interface hr0 {
    Object getValue();

    void setValue(Object value);
}
