package unnamed;

/* Stand-in for Compose's LayoutDirection (renamed Direction). */
public enum Direction {
    Ltr,
    Rtl
}
