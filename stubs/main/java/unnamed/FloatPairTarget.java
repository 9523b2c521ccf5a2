package unnamed;

/* Stand-in for a pair of floats an enter/exit node passes as a target; compile-only. */
public final class FloatPairTarget {
    public final float first;
    public final float second;

    public FloatPairTarget(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
