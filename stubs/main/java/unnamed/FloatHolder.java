package unnamed;

/* Stand-in for Compose animation's AnimationVector1D. */
public final class FloatHolder {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
