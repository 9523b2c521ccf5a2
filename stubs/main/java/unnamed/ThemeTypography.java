package unnamed;

/*
 * Stand-in for Material 3's Typography: the minified fields keep M3's order (f headlineSmall,
 * i titleSmall, j bodyLarge, k bodyMedium, l bodySmall, n labelMedium); titleStyle and
 * captionStyle are the names other files read.
 */
public final class ThemeTypography {
    public final TypeStyle f = TypeStyle.HeadlineSmall;
    public final TypeStyle i = TypeStyle.TitleSmall;
    public final TypeStyle j = TypeStyle.BodyLarge;
    public final TypeStyle k = TypeStyle.BodyMedium;
    public final TypeStyle l = TypeStyle.BodySmall;
    public final TypeStyle n = TypeStyle.LabelMedium;
    public final TypeStyle titleStyle = TypeStyle.TitleLarge;
    public final TypeStyle captionStyle = TypeStyle.BodySmall;
}
