package unnamed;

/* Stand-in for the theme's CompositionLocal holder. */
public final class AppThemeLocal {
    public static final LocalKey localAppTheme = ThemeLocals.localTheme;
    public static final LocalKey localTheme = localAppTheme;

    private AppThemeLocal() {
    }
}
