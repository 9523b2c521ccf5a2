package unnamed;

/* drawSelectionContainer's measure policy (kind 1): what it lays out with and where provider places it (no measuring here). */
public final class ContainerMeasurePolicy extends MeasureRule {
    public final LayoutInfo layoutInfo;
    public final Func0 provider;
    public final byte kind;

    public ContainerMeasurePolicy(LayoutInfo layoutInfo, Func0 provider, byte kind) {
        super("Box");
        this.layoutInfo = layoutInfo;
        this.provider = provider;
        this.kind = kind;
    }
}
