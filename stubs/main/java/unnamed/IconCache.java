package unnamed;

/* Stand-in for material-icons' lazily built icon holder (Icons.Filled.Search's cache, renamed IconCache). */
public final class IconCache {
    public static VectorIcon searchIcon;

    private IconCache() {
    }
}
