package unnamed;

/* Stand-in for foundation's BoxMeasurePolicy under its minified name sn0. */
public final class sn0 extends MeasureRule {
    public final AlignRule alignment;
    public final boolean propagateMinConstraints;

    public sn0(AlignRule alignment, boolean propagateMinConstraints) {
        super("Box");
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
