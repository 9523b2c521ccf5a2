package unnamed;

/* Stand-in for Compose animation's AnimationVector2D: two components. */
public final class FloatPair extends AnimationVector {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
