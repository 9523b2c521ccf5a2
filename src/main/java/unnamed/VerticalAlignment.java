package unnamed;

/** Vertical alignment of a cell. */
public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
}
