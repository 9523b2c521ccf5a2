package unnamed;

/* Stand-in for Compose's MutableState; ObservableCell is the one implementation. */
public interface ObservableState {
    Object getValue();

    void setValue(Object value);
}
