package unnamed;

/* Stand-in for a kind-tagged placement block over a placeable; compile-only: no caller runs it. */
public final class PlacementBlocks {
    public final Placeable placeable;
    public final byte kind;

    public PlacementBlocks(Placeable placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }
}
