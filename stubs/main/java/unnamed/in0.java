package unnamed;

/* Stand-in for the app theme's values under the minified name in0: a is the colour scheme, b the typography. */
public class in0 {
    public final ThemeColors a;
    public final ThemeTypography b;

    public in0(ThemeColors colors, ThemeTypography typography) {
        this.a = colors;
        this.b = typography;
    }
}
