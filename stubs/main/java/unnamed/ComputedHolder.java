package unnamed;

/* Stand-in for Compose's ComputedValueHolder: the value is computed from the map at each read. */
public final class ComputedHolder implements LocalValueHolder {
    public final UnaryCallback compute;

    public ComputedHolder(UnaryCallback compute) {
        this.compute = compute;
    }

    @Override
    public Object readValue(LocalValueMap values) {
        return compute.invoke(values);
    }
}
