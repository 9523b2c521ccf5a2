package unnamed;

/* Stand-in for Modifier.composed-like block element (DocumentUtils.composeModifier); it keeps its block (never run: there is no layout or drawing). */
public final class ComposedBlock extends ModifierElement {
    public final BlockFn block;

    public ComposedBlock(BlockFn block) {
        super("ComposedBlock");
        this.block = block;
    }
}
