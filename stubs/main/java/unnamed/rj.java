package unnamed;

/* Stand-in for foundation's ColumnMeasurePolicy under its minified name rj. */
public final class rj extends MeasureRule {
    public final Object verticalArrangement;
    public final Object horizontalAlignment;

    public rj(Object verticalArrangement, Object horizontalAlignment) {
        super("Column");
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }
}
