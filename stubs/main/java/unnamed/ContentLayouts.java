package unnamed;

/* Stand-in for the holder of the library composable DelegatedInvoker restarts; compile-only: no caller runs it. */
public final class ContentLayouts {
    private ContentLayouts() {
    }

    public static void contentLayout(ModifierChain modifier, LayoutMeasure measure, LayoutConstraints constraints, ContentPaint paint, int first, int second, ProfileScheme content, ComposeContext composer, int changed) {
        throw new UnsupportedOperationException("library composable not run by the Compose stand-in");
    }
}
