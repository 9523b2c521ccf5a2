package unnamed;

/* Stand-in for Compose's Placeable (renamed PlacedItem). */
public class PlacedItem {
    public int width;
    public int height;
}
