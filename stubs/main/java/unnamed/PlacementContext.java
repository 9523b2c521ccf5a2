package unnamed;

/* Stand-in for Compose's Placeable.PlacementScope; no layout runs, so placing records nothing. */
public class PlacementContext {
    public static final void placeAt(PlacementContext scope, PlacedItem placeable, long position) {
    }
}
