package unnamed;

/* Stand-in for Compose's MutableState; ObservableCell is the one implementation. */
public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
