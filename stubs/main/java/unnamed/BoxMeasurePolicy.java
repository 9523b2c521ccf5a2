package unnamed;

/* Stand-in for foundation's BoxMeasurePolicy. */
public final class BoxMeasurePolicy extends MeasureRule {
    public final AlignRule alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(AlignRule alignment, boolean propagateMinConstraints) {
        super("Box");
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
