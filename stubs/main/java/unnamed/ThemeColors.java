package unnamed;

/*
 * Stand-in for Material 3's ColorScheme (Compose colour longs) with its baseline light and dark
 * schemes. The minified fields keep M3's order (a primary ... s onSurfaceVariant); primary and
 * secondaryText are the names other files read.
 */
public final class ThemeColors {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;
    public final long i;
    public final long j;
    public final long k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final long p;
    public final long q;
    public final long r;
    public final long s;
    public final long primary;
    public final long secondaryText;

    /** argb: the 19 colours from primary to onSurfaceVariant, in M3's order. */
    public ThemeColors(int... argb) {
        long[] v = new long[19];
        for (int index = 0; index < 19; index++) {
            v[index] = Colors.argb(argb[index]);
        }
        a = v[0];
        b = v[1];
        c = v[2];
        d = v[3];
        e = v[4];
        f = v[5];
        g = v[6];
        h = v[7];
        i = v[8];
        j = v[9];
        k = v[10];
        l = v[11];
        m = v[12];
        n = v[13];
        o = v[14];
        p = v[15];
        q = v[16];
        r = v[17];
        s = v[18];
        primary = a;
        secondaryText = s;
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
