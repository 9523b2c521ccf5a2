package unnamed;

/* Stand-in for a suspend-block modifier element (DocumentUtils.wrapAsModifier); it keeps its block (never run: there is no layout or drawing). */
public final class ComposeWrapper extends ModifierElement {
    public final SuspendBlock block;

    public ComposeWrapper(SuspendBlock block) {
        super("ComposeWrapper");
        this.block = block;
    }
}
