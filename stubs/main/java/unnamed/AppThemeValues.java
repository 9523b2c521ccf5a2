package unnamed;

/* Stand-in for the app theme's values: a is the colour scheme, b the typography. */
public class AppThemeValues {
    public final ThemeColors a;
    public final ThemeTypography b;

    public AppThemeValues(ThemeColors colors, ThemeTypography typography) {
        this.a = colors;
        this.b = typography;
    }
}
