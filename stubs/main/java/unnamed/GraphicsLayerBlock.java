package unnamed;

/* Stand-in for a layer-block lambda over layer settings and three animations; compile-only: no caller runs it. */
public final class GraphicsLayerBlock {
    public final GraphicsLayerSettings settings;
    public final AnimatedValue first;
    public final AnimatedValue second;
    public final AnimatedValue third;

    public GraphicsLayerBlock(GraphicsLayerSettings settings, AnimatedValue first, AnimatedValue second, AnimatedValue third) {
        this.settings = settings;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
