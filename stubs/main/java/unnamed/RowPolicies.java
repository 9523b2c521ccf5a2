package unnamed;

/* Stand-in for foundation's rowMeasurePolicy (renamed RowPolicies.of). */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static final MeasureRule of(Object horizontalArrangement, Object verticalAlignment, u60 composer, int changed) {
        return new MeasureRule("Row");
    }
}
