package unnamed;

/* Stand-in for foundation's columnMeasurePolicy. */
public final class ColumnMeasurePolicies {
    private ColumnMeasurePolicies() {
    }

    public static final ColumnMeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        // This builds a new policy on each call and ignores composer and changed, while foundation
        // remembers the policy and reuses a shared default one.
        return new ColumnMeasurePolicy(verticalArrangement, horizontalAlignment);
    }
}
