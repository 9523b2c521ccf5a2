package unnamed;

/* Stand-in for Compose's MutableState (renamed ObservableState); ObservableCell is the one implementation. */
public interface ObservableState {
    Object getValue();

    void setValue(Object value);
}
