package unnamed;

/* Stand-in for a placement-block modifier element; it keeps its block (never run: there is no layout or drawing). */
public final class PlacementElement extends ModifierElement {
    public final BlockFn block;

    public PlacementElement(BlockFn block) {
        super("PlacementElement");
        this.block = block;
    }
}
