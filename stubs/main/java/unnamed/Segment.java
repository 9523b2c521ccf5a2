package unnamed;

/* Stand-in for Compose's fling spline result: the share of the distance covered and its slope; compile-only. */
public final class Segment {
    public final float value;
    public final float derivative;

    public Segment(float value, float derivative) {
        this.value = value;
        this.derivative = derivative;
    }
}
