package unnamed;

/* Stand-in for a value wrapper (UiHelpersKt.wrapValue; null is stored as ButtonAndMatrixHelpers.nullMarker). */
public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
