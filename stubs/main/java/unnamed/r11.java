package unnamed;

/* Stand-in for Compose's Placeable under its minified name r11: width e and height f; compile-only. */
public abstract class r11 {
    public int e;
    public int f;
}
