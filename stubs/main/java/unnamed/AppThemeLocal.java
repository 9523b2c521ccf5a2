package unnamed;

/* Stand-in for the theme's CompositionLocal holder. */
public final class AppThemeLocal {
    public static final LocalKey a = ThemeLocals.localTheme;
    public static final LocalKey localTheme = a;

    private AppThemeLocal() {
    }
}
