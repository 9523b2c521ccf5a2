package unnamed;

/* Stand-in for a Compose float value class: its value; compile-only. */
public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
