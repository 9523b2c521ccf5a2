package unnamed;

/* Stand-in for Compose's Placeable. */
public class PlacedItem {
    public int width;
    public int height;
}
