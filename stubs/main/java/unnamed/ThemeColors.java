package unnamed;

/*
 * Stand-in for Material 3's ColorScheme (Compose colour longs) with its baseline light and dark
 * schemes. The fields keep M3's order (primaryColor ... onSurfaceVariant); primary and
 * secondaryText are the names other files read.
 */
public final class ThemeColors {
    /**
     * Material 3's ColorScheme also carries error, outline, scrim, inverse-surface and further
     * surface roles; this stub holds only these 19 colours plus the primary and secondaryText
     * copies, so none of those other roles can be read from it.
     */
    public final long primaryColor;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long inversePrimary;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long primary;
    public final long secondaryText;

    /** argb: the 19 colours from primary to onSurfaceVariant, in M3's order. */
    public ThemeColors(int... argb) {
        long[] v = new long[19];
        for (int index = 0; index < 19; index++) {
            v[index] = Colors.argb(argb[index]);
        }
        primaryColor = v[0];
        onPrimary = v[1];
        primaryContainer = v[2];
        onPrimaryContainer = v[3];
        inversePrimary = v[4];
        secondary = v[5];
        onSecondary = v[6];
        secondaryContainer = v[7];
        onSecondaryContainer = v[8];
        tertiary = v[9];
        onTertiary = v[10];
        tertiaryContainer = v[11];
        onTertiaryContainer = v[12];
        background = v[13];
        onBackground = v[14];
        surface = v[15];
        onSurface = v[16];
        surfaceVariant = v[17];
        onSurfaceVariant = v[18];
        primary = primaryColor;
        secondaryText = onSurfaceVariant;
    }

    public static ThemeColors light() {
        return new ThemeColors(0xFF6750A4, 0xFFFFFFFF, 0xFFEADDFF, 0xFF21005D, 0xFFD0BCFF, 0xFF625B71, 0xFFFFFFFF,
                0xFFE8DEF8, 0xFF1D192B, 0xFF7D5260, 0xFFFFFFFF, 0xFFFFD8E4, 0xFF31111D, 0xFFFEF7FF, 0xFF1D1B20,
                0xFFFEF7FF, 0xFF1D1B20, 0xFFE7E0EC, 0xFF49454F);
    }

    public static ThemeColors dark() {
        return new ThemeColors(0xFFD0BCFF, 0xFF381E72, 0xFF4F378B, 0xFFEADDFF, 0xFF6750A4, 0xFFCCC2DC, 0xFF332D41,
                0xFF4A4458, 0xFFE8DEF8, 0xFFEFB8C8, 0xFF492532, 0xFF633B48, 0xFFFFD8E4, 0xFF141218, 0xFFE6E0E9,
                0xFF141218, 0xFFE6E0E9, 0xFF49454F, 0xFFCAC4D0);
    }
}
