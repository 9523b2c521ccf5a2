package unnamed;

/*
 * Stand-in for Compose's TextStyle; its constants stand for Material 3's
 * typography tokens (TypographyKeyTokens), which the stand-in resolves to the default styles.
 */
public class TypeStyle extends TextStyle {
    public static final TypeStyle HeadlineSmall = new TypeStyle("headlineSmall", 24.0F, 400);
    public static final TypeStyle TitleLarge = new TypeStyle("titleLarge", 22.0F, 400);
    public static final TypeStyle TitleSmall = new TypeStyle("titleSmall", 14.0F, 500);
    public static final TypeStyle BodyLarge = new TypeStyle("bodyLarge", 16.0F, 400);
    public static final TypeStyle BodyMedium = new TypeStyle("bodyMedium", 14.0F, 400);
    public static final TypeStyle BodySmall = new TypeStyle("bodySmall", 12.0F, 400);
    public static final TypeStyle LabelLarge = new TypeStyle("labelLarge", 14.0F, 500);
    public static final TypeStyle LabelMedium = new TypeStyle("labelMedium", 12.0F, 500);

    public TypeStyle(String name, float fontSize, int fontWeight) {
        super(name, fontSize, fontWeight);
    }
}
