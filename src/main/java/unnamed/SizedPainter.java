/*
 * Places child placeables for a painter. Each placement adds the placeable's apparent offset, and
 * the painter's autoMirror flag is first copied onto placeables that support it. Positions are
 * packed with x in the high 32 bits and y in the low 32. The aligned variants mirror x when the
 * layout direction is not Ltr and the width is non-zero, and the mask variants swap in the default
 * layer block when mask bit 8 is set.
 */
package unnamed;

public abstract class SizedPainter implements PainterBase {
    public boolean autoMirror;

    public static void drawAtIntOffset(SizedPainter painter, PlaceableItem placeable, int x, int y) {
        painter.applyAutoMirror(placeable);
        placeable.placeAt(IntOffsets.plus(y & 0xffffffffL | (long) x << 32, placeable.apparentOffset), 0.0F, null);
    }

    public static void drawAtLongOffset(SizedPainter painter, PlaceableItem placeable, long offset) {
        painter.applyAutoMirror(placeable);
        placeable.placeAt(IntOffsets.plus(offset, placeable.apparentOffset), 0.0F, null);
    }

    public static void drawAlignedOffset(SizedPainter painter, PlaceableItem placeable, int x, int y) {
        long position = (long) x << 32 | y & 0xffffffffL;
        if (painter.getLayoutDirection() != Direction.Ltr && painter.getWidthPx() != 0) {
            // Mirror the x coordinate for right-to-left layouts
            long mirrored = (long) (painter.getWidthPx() - placeable.width - (int) (position >> 32)) << 32 | (int) (position & 0xffffffffL) & 0xffffffffL;
            painter.applyAutoMirror(placeable);
            placeable.placeAt(IntOffsets.plus(mirrored, placeable.apparentOffset), 0.0F, null);
            return;
        }
        painter.applyAutoMirror(placeable);
        placeable.placeAt(IntOffsets.plus(position, placeable.apparentOffset), 0.0F, null);
    }

    public static void drawAlignedOffsetWithAlignment(SizedPainter painter, PlaceableItem placeable, int x, int y, Func1 layerBlock, int mask) {
        if ((mask & 8) != 0) {
            layerBlock = PlacementDefaults.defaultLayerBlock;
        }
        long position = (long) x << 32 | y & 0xffffffffL;
        if (painter.getLayoutDirection() != Direction.Ltr && painter.getWidthPx() != 0) {
            long mirrored = (long) (painter.getWidthPx() - placeable.width - (int) (position >> 32)) << 32 | (int) (position & 0xffffffffL) & 0xffffffffL;
            painter.applyAutoMirror(placeable);
            placeable.placeAt(IntOffsets.plus(mirrored, placeable.apparentOffset), 0.0F, layerBlock);
            return;
        }
        painter.applyAutoMirror(placeable);
        placeable.placeAt(IntOffsets.plus(position, placeable.apparentOffset), 0.0F, layerBlock);
    }

    public static void drawAlignedWithAlignment(SizedPainter painter, PlaceableItem placeable, int x, int y, Func1 layerBlock, int mask) {
        Func1 block = (mask & 8) != 0 ? PlacementDefaults.defaultLayerBlock : layerBlock;
        // Unlike the two variants above, this one never mirrors x for non-Ltr layouts.
        long position = y & 0xffffffffL | (long) x << 32;
        painter.applyAutoMirror(placeable);
        placeable.placeAt(IntOffsets.plus(position, placeable.apparentOffset), 0.0F, block);
    }

    public float getAlphaForFilter(FilterSpec colorFilter) {
        // Returns NaN here; subclasses may override it to supply a value.
        return Float.NaN;
    }

    public final void applyAutoMirror(PlaceableItem placeable) {
        if (placeable instanceof AutoMirrorable) {
            ((AutoMirrorable) placeable).setAutoMirror(autoMirror);
        }
    }

    public abstract Direction getLayoutDirection();

    public abstract int getWidthPx();
}
