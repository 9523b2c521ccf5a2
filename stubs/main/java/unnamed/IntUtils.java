package unnamed;

/* Stand-in for a holder the minifier named IntUtils: Icons.Filled.SelectAll's lazily built icon. */
public final class IntUtils {
    public static VectorIcon selectAllIcon;

    private IntUtils() {
    }
}
