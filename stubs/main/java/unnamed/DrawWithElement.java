package unnamed;

/* Stand-in for Modifier.drawWithContent's element; it keeps its block (never run: there is no layout or drawing). */
public final class DrawWithElement extends ModifierElement {
    public final BlockFn block;

    public DrawWithElement(BlockFn block) {
        super("DrawWithElement");
        this.block = block;
    }
}
