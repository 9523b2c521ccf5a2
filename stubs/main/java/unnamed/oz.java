package unnamed;

/* Stand-in for an enter/exit node's placement block (minified oz) over its sizes, placeable and layer block; compile-only: no caller runs it. */
public final class oz {
    public final VisibilityTransitionNode node;
    public final ot1 animation;
    public final long measuredSize;
    public final long targetSize;
    public final long size;
    public final r11 placeable;
    public final long exitSize;
    public final hz layerBlock;

    public oz(VisibilityTransitionNode node, ot1 animation, long measuredSize, long targetSize, long size, r11 placeable, long exitSize, hz layerBlock) {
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
