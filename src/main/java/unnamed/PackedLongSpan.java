/*
 * A placed element whose two ints are packed into one long size, with a kind byte selecting the
 * placement path. place dispatches on kind, and every kind reports Integer.MIN_VALUE for any
 * alignment line.
 */
package unnamed;

public final class PackedLongSpan extends PlacedElement {
    public final byte kind;

    public PackedLongSpan(int upper, int lower, byte kind) {
        this.kind = kind;
        // Masking lower keeps its sign bits out of the upper half. For example, upper 3 and lower
        // -1 pack to 0x00000003FFFFFFFF.
        setPackedSize(lower & 0xffffffffL | (long) upper << 32);
    }

    private void applyPrimary(long position, float zIndex, UnaryCallback layerBlock) {
    }

    private void applySecondary(long position, float zIndex, UnaryCallback layerBlock) {
    }

    private void applyTertiary(long position, float zIndex, UnaryCallback layerBlock) {
    }

    @Override
    public final void place(long position, float zIndex, UnaryCallback layerBlock) {
        // Kind 0 and kind 1 have their own paths; every other value goes to the tertiary path.
        switch (this.kind) {
            case 0:
                applyPrimary(position, zIndex, layerBlock);
                return;
            case 1:
                applySecondary(position, zIndex, layerBlock);
                return;
            default:
                applyTertiary(position, zIndex, layerBlock);
                return;
        }
    }

    @Override
    public final int alignmentLine(AlignmentKey line) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }
}
