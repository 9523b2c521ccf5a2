package unnamed;

/* Stand-in for foundation's maybeCachedBoxMeasurePolicy. */
public final class BoxMeasurePolicies {
    private BoxMeasurePolicies() {
    }

    public static final BoxMeasurePolicy maybeCachedBoxMeasurePolicy(AlignRule alignment, boolean propagateMinConstraints) {
        // Always a new policy here, while foundation caches policies for the standard alignments.
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
