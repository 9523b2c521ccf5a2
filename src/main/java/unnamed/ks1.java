package unnamed;

/* Compile-only stand-in for the app's theme wrapper (themedScreen's ks1.a(darkTheme, content)); not in the first commit. */
public final class ks1 {
    private ks1() {
    }

    public static void a(boolean darkTheme, Object content, u60 composer, int changed) {
        throw new UnsupportedOperationException("the app's theme is not written yet");
    }
}
