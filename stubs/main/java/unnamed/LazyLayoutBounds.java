package unnamed;

/* Stand-in for foundation's LazyLayoutBeyondBoundsInfo.Interval: start and end. */
public final class LazyLayoutBounds {
    public final int start;
    public final int end;

    public LazyLayoutBounds(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
