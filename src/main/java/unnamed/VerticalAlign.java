package unnamed;

/** Vertical alignment of a cell. */
public enum VerticalAlign {
    TOP,
    CENTER,
    BOTTOM
}
