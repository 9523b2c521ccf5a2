package unnamed;

/* Stand-in for Compose's LayoutAwareModifierNode: onPlaced (o); compile-only. */
public interface LayoutAwareModifierNode {
    void onPlaced(LayoutCoordinates coordinates);
}
