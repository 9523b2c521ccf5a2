package unnamed;

/* Stand-in for Compose's fling spline lookup; compile-only, in its plainest form: a quadratic ease-out. */
public final class SegmentLookup {
    private SegmentLookup() {
    }

    public static Segment segmentAt(float progress) {
        float t = Math.max(0.0f, Math.min(1.0f, progress));
        return new Segment(1.0f - (1.0f - t) * (1.0f - t), 2.0f * (1.0f - t));
    }
}
