package unnamed;

/* Stand-in for the app theme's values; the class the theme local holds. */
public class Theme extends ThemeValues {
    public Theme(ThemeColors colors, ThemeTypography typography) {
        super(colors, typography);
    }

    /** Material 3's baseline light theme. */
    public static Theme light() {
        return new Theme(ThemeColors.light(), new ThemeTypography());
    }

    /** Material 3's baseline dark theme. */
    public static Theme dark() {
        return new Theme(ThemeColors.dark(), new ThemeTypography());
    }
}
