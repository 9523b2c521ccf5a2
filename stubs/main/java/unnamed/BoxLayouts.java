package unnamed;

/* Stand-in for foundation's Box: box is Box(modifier) with no content. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static final void box(UiModifier modifier, ComposeContext composer, int changed) {
        Emit.begin(composer, -211209833, "Box", modifier);
        Emit.end(composer);
    }

    public static final MeasureRule boxMeasurePolicy(AlignRule alignment, boolean propagateMinConstraints) {
        return new MeasureRule("Box");
    }
}
