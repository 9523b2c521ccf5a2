package unnamed;

/* Stand-in for the holder of the library composable ScaledPainter restarts; compile-only: no caller runs it. */
public final class ScaledContent {
    private ScaledContent() {
    }

    public static void scaledContent(float scale, ComposableLambdaImpl content, Composer composer, int changed) {
        throw new UnsupportedOperationException("library composable not run by the Compose stand-in");
    }
}
