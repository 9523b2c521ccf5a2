package unnamed;

/* Stand-in for Modifier.layout's element; it keeps its block (never run: there is no layout or drawing). */
public final class LayoutElement extends ModifierElement {
    public final BlockFn block;

    public LayoutElement(BlockFn block) {
        super("LayoutElement");
        this.block = block;
    }
}
