package unnamed;

/* Stand-in for Compose's LayoutDirection (renamed Direction). */
public final class Direction {
    public static final Direction Ltr = new Direction("Ltr");
    public static final Direction Rtl = new Direction("Rtl");
    public final String name;

    private Direction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
