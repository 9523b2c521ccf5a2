package unnamed;

/* Stand-in for a node a text-field state waits to place (renamed PlaceableNode): whether it is active; compile-only. */
public interface PlaceableNode {
    boolean isActive();
}
