package unnamed;

/* Stand-in for Compose's Stroke draw style: width, miter, cap and join, with the R8 default mask; compile-only. */
public final class StrokeSpec {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeSpec(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }
}
