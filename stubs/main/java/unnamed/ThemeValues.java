package unnamed;

/* Stand-in for the app theme's values: the same object as AppThemeValues under readable names. */
public class ThemeValues extends AppThemeValues {
    public final ThemeColors colors;
    public final ThemeTypography typography;

    public ThemeValues(ThemeColors colors, ThemeTypography typography) {
        super(colors, typography);
        this.colors = colors;
        this.typography = typography;
    }
}
