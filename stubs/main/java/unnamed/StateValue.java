package unnamed;

/* Stand-in for Compose's MutableState; ObservableCell is the one implementation. */
public interface StateValue {
    Object getValue();

    void setValue(Object value);
}
