package unnamed;

/* Stand-in for Compose's Placeable as the placement scope places it: apparent offset and placeAt; compile-only. */
public abstract class PlaceableItem extends PlacedItem {
    public long apparentOffset;

    public abstract void placeAt(long position, float zIndex, Func1 layerBlock);
}
