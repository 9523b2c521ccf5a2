package unnamed;

/* Stand-in for Compose's Placeable as PackedLongSpan extends it: placeAt and alignment lines; compile-only. */
public abstract class PlacedElement extends PlacedItem {
    /** Placeable.measuredSize: width in the high 32 bits, height in the low 32. */
    public final void setPackedSize(long packedSize) {
        width = (int) (packedSize >> 32);
        height = (int) packedSize;
    }

    public abstract void place(long position, float zIndex, UnaryCallback layerBlock);

    public abstract int alignmentLine(AlignmentKey line);
}
