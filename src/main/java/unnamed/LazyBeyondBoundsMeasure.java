/*
 * A layout node for a lazy list that answers beyond-bounds questions. Given a direction code, it
 * says whether the code points forward and whether the list still has items past the given bounds
 * in that direction. The orientation field rules out codes that do not apply to the list, and the
 * item count comes from the layout info of itemProvider's list state. measure lays out the single
 * child at its own measured size.
 */
package unnamed;

public final class LazyBeyondBoundsMeasure extends NodeBase implements LazyLayoutMeasurable {

    public ScrollPosition itemProvider;

    public LazyLayoutState state;

    public LazyLayoutOrientation orientation;

    public static final BeyondBoundsInfo defaultKey = new BeyondBoundsInfo();

    /**
     * Codes 1 and 5 count as backward, 2 and 6 as forward. For 3 and 4 the answer depends on the
     * layout direction ordinal: 3 is forward only for ordinal 1, and 4 only for ordinal 0. Unknown
     * codes fail with IllegalStateException.
     */
    public final boolean isForwardDirection(int direction) {
        switch (direction) {
            case 1: return false;
            case 2: return true;
            case 5: return false;
            case 6: return true;
            case 3: {
                // Any ordinal other than 0 or 1 reaches Errors.unexpected and then returns false.
                int h = NodeLookup.requireLayoutNode(this).layoutDirection.ordinal();
                if (h != 0) {
                    if (h == 1) return true;
                    Errors.unexpected();
                }
                return false;
            }
            case 4: {
                int h = NodeLookup.requireLayoutNode(this).layoutDirection.ordinal();
                if (h == 0) return true;
                if (h == 1) return false;
                Errors.unexpected();
                return false;
            }
            default: {
                Errors.illegalState("Lazy list does not support beyond bounds layout for the specified direction");
                return false;
            }
        }
    }

    public final boolean canScrollBeyondBounds(LazyLayoutBounds bounds, int direction) {
        LazyLayoutOrientation o = this.orientation;
        // Codes 5 and 6 are ruled out for a horizontal list, and 3 and 4 for a vertical one; 1 and
        // 2 apply to both.
        switch (direction) {
            case 5:
            case 6: {
                if (o == LazyLayoutOrientation.Horizontal) return false;
                break;
            }
            case 3:
            case 4: {
                if (o == LazyLayoutOrientation.Vertical) return false;
                break;
            }
            case 1:
            case 2: break;
            default: {
                Errors.illegalState("Lazy list does not support beyond bounds layout for the specified direction");
                return false;
            }
        }
        // Forward asks whether items remain after bounds.end, backward whether any precede
        // bounds.start; for example, with 10 items, an end of 8 gives true and an end of 9 gives
        // false.
        boolean z = isForwardDirection(direction) ? bounds.end < this.itemProvider.listState.getLayoutInfo().itemCount - 1 : bounds.start > 0;
        return z;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, MeasuredChild constraints, long packedConstraints) {
        PlacedItem p = constraints.measure(packedConstraints);
        int w = p.width;
        int h = p.height;
        // The layout uses the child's measured width and height, so this node adds no size of its
        // own.
        return scope.layout(w, h, LayoutDefaults.alignmentLines, new LazyMeasureLambda(p, (byte) 4));
    }
}
