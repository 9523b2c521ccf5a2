package unnamed;

/*
 * Stand-in for Material 3's Typography: the fields keep M3's order (headlineSmall,
 * titleSmall, bodyLarge, bodyMedium, bodySmall, labelMedium); titleStyle and
 * captionStyle are the names other files read.
 */
public final class ThemeTypography {
    public final TypeStyle headlineSmall = TypeStyle.HeadlineSmall;
    public final TypeStyle titleSmall = TypeStyle.TitleSmall;
    public final TypeStyle bodyLarge = TypeStyle.BodyLarge;
    public final TypeStyle bodyMedium = TypeStyle.BodyMedium;
    public final TypeStyle bodySmall = TypeStyle.BodySmall;
    public final TypeStyle labelMedium = TypeStyle.LabelMedium;
    public final TypeStyle titleStyle = TypeStyle.TitleLarge;
    public final TypeStyle captionStyle = TypeStyle.BodySmall;
}
