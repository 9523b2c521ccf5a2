package unnamed;

/* Stand-in for a holder: Icons.Filled.SelectAll's lazily built icon, and Kotlin's lazy { }. */
public final class IntUtils {
    public static VectorIcon selectAllIcon;

    private IntUtils() {
    }

    public static LazyRef lazy(Producer initializer) {
        return new LazyValue(initializer);
    }
}
