package unnamed;

/** Horizontal alignment of a cell. GENERAL puts text left, numbers right and booleans centred. */
public enum HorizontalAlign {
    GENERAL,
    LEFT,
    CENTER,
    RIGHT,
    FILL,
    JUSTIFY,
    CENTER_ACROSS
}
