package unnamed;

/* Stand-in for Compose's DynamicValueHolder: the provided value lives in a state cell. */
public final class DynamicHolder implements LocalValueHolder {
    public final ObservableCell state;

    public DynamicHolder(ObservableCell state) {
        this.state = state;
    }

    @Override
    public Object readValue(LocalValueMap values) {
        return state.getValue();
    }
}
