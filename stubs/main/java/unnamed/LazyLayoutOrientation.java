package unnamed;

/* Stand-in for foundation's gestures Orientation. */
public enum LazyLayoutOrientation {
    Vertical,
    Horizontal
}
