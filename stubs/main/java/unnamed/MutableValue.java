package unnamed;

/* Stand-in for Compose's MutableState; ObservableCell is the one implementation. */
public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
