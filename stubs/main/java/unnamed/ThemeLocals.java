package unnamed;

/* Stand-in for the theme's CompositionLocal; defaults to the light theme. */
public final class ThemeLocals {
    public static final LocalKey localTheme = CompositionLocals.staticCompositionLocalOf(Theme::light);

    private ThemeLocals() {
    }
}
