package unnamed;

/* Stand-in for foundation's rowMeasurePolicy. */
public final class RowPolicies {
    private RowPolicies() {
    }

    /**
     * Ignores every argument and returns a rule named Row, unlike foundation's rowMeasurePolicy,
     * which builds its policy from the arrangement and alignment.
     */
    public static final MeasureRule of(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return new MeasureRule("Row");
    }
}
