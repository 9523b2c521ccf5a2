package unnamed;

/* Stand-in for the app theme's values: the colour scheme and the typography. */
public class AppThemeValues {
    public final ThemeColors colorScheme;
    public final ThemeTypography themeTypography;

    public AppThemeValues(ThemeColors colors, ThemeTypography typography) {
        this.colorScheme = colors;
        this.themeTypography = typography;
    }
}
