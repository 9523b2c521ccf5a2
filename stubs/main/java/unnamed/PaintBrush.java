package unnamed;

/* Stand-in for Compose's Brush (renamed PaintBrush); SolidColor is one. */
public abstract class PaintBrush {
}
