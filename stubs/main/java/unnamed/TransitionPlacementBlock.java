package unnamed;

/* Stand-in for an enter/exit node's placement block over its sizes, placeable and layer block; compile-only: no caller runs it. */
public final class TransitionPlacementBlock {
    public final VisibilityTransitionNode node;
    public final AnimatedValue animation;
    public final long measuredSize;
    public final long targetSize;
    public final long size;
    public final Placeable placeable;
    public final long exitSize;
    public final GraphicsLayerBlock layerBlock;

    public TransitionPlacementBlock(VisibilityTransitionNode node, AnimatedValue animation, long measuredSize, long targetSize, long size, Placeable placeable, long exitSize, GraphicsLayerBlock layerBlock) {
        this.node = node;
        this.animation = animation;
        this.measuredSize = measuredSize;
        this.targetSize = targetSize;
        this.size = size;
        this.placeable = placeable;
        this.exitSize = exitSize;
        this.layerBlock = layerBlock;
    }
}
