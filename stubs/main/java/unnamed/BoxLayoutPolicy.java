package unnamed;

/* Stand-in for foundation's BoxMeasurePolicy as TextSelectionDefaults caches it per alignment. */
public final class BoxLayoutPolicy extends LayoutPolicy {
    public final AlignRule alignment;
    public final boolean propagateMinConstraints;

    public BoxLayoutPolicy(AlignRule alignment, boolean propagateMinConstraints) {
        super("Box");
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
