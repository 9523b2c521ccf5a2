/*
 * Describes a flow-layout overflow setting that is fixed to clip with zero thresholds: equals
 * treats any two instances as equal, and hashCode and toString return fixed results. measure asks
 * each non-null item for its main-axis size under the horizontal maximum, then for its cross-axis
 * size at that main size.
 */
package unnamed;

public final class FlowOverflowState {
    public final void measure(MeasurableItem first, MeasurableItem second, long constraints) {
        long oriented = OrientedConstraints.orient(constraints, LayoutOrientation.Horizontal);
        // Either item may be null; a null item is simply not queried.
        if (first != null) {
            int mainSize = first.mainAxisSize(ConstraintsUtils.mainAxisMax(oriented));
            long size = IntSizeValue.pack(mainSize, first.crossAxisSize(mainSize));
            new IntSizeValue(size);
        }
        if (second != null) {
            int mainSize = second.mainAxisSize(ConstraintsUtils.mainAxisMax(oriented));
            long size = IntSizeValue.pack(mainSize, second.crossAxisSize(mainSize));
            new IntSizeValue(size);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlowOverflowState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashHelper.hashStep(0, OverflowType.Clip.hashCode() * 31, 31);
        return Integer.hashCode(0) + result;
    }

    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + OverflowType.Clip
                + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
