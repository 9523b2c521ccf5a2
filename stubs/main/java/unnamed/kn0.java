package unnamed;

/* Stand-in for the theme's CompositionLocal holder under its minified name kn0. */
public final class kn0 {
    public static final LocalKey a = ThemeLocals.localTheme;
    public static final LocalKey localTheme = a;

    private kn0() {
    }
}
