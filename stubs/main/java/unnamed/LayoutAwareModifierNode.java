package unnamed;

/* Stand-in for Compose's LayoutAwareModifierNode: onPlaced; compile-only. */
public interface LayoutAwareModifierNode {
    void onPlaced(LayoutCoordinates coordinates);
}
