package unnamed;

/* Stand-in for foundation's gestures Orientation (renamed LazyLayoutOrientation). */
public enum LazyLayoutOrientation {
    Vertical,
    Horizontal
}
