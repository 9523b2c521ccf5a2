package unnamed;

/* Stand-in for the holder (minified m2) of the library composable ScaledPainter restarts; compile-only: no caller runs it. */
public final class m2 {
    private m2() {
    }

    public static void b(float scale, tk content, u60 composer, int changed) {
        throw new UnsupportedOperationException("library composable not run by the Compose stand-in");
    }
}
