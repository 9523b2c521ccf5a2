package unnamed;

/* Stand-in for a pair of floats (minified qa) an enter/exit node passes as a target; compile-only. */
public final class qa {
    public final float first;
    public final float second;

    public qa(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
