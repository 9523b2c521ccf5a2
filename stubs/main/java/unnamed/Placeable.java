package unnamed;

/* Stand-in for Compose's Placeable: width e and height f; compile-only. */
public abstract class Placeable {
    public int width;
    public int height;
}
