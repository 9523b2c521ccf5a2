package unnamed;

/* Stand-in for foundation's ColumnMeasurePolicy. */
public final class ColumnMeasurePolicy extends MeasureRule {
    public final Object verticalArrangement;
    public final Object horizontalAlignment;

    /**
     * This only keeps its arguments, while foundation's policy also measures and places the
     * children.
     */
    public ColumnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment) {
        super("Column");
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }
}
