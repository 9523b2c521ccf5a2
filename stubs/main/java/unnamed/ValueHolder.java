package unnamed;

/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef. */
public final class ValueHolder {
    public Object value;

    /**
     * Kotlin's Ref.ObjectRef has a no-argument constructor and a field named element, while this
     * stub takes the starting value here.
     */
    public ValueHolder(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
