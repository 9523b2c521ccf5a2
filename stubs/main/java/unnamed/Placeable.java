package unnamed;

/* Stand-in for Compose's Placeable: its width and height; compile-only. */
public abstract class Placeable {
    public int width;
    public int height;
}
