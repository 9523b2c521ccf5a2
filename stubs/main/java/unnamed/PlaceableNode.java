package unnamed;

/* Stand-in for a node a text-field state waits to place: whether it is active; compile-only. */
public interface PlaceableNode {
    boolean isActive();
}
