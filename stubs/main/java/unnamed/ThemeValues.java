package unnamed;

/* Stand-in for the app theme's values (renamed ThemeValues): the same object as in0 under readable names. */
public class ThemeValues extends in0 {
    public final ThemeColors colors;
    public final ThemeTypography typography;

    public ThemeValues(ThemeColors colors, ThemeTypography typography) {
        super(colors, typography);
        this.colors = colors;
        this.typography = typography;
    }
}
