package unnamed;

/* Stand-in for a float value an enter/exit node passes as a target; compile-only. */
public final class FloatTargetValue {
    public final float value;

    public FloatTargetValue(float value) {
        this.value = value;
    }
}
