package unnamed;

/* Stand-in for Compose's Brush; SolidColor is one. */
public abstract class PaintBrush {
}
