package unnamed;

/* Stand-in for the holder of the library composable DispatchLambda's kind 1 restarts; compile-only: no caller runs it. */
public final class LayoutComposable {
    private LayoutComposable() {
    }

    public static void content(ModifierChain modifier, Layout2 layout, MeasureTarget measurable, PlacedItem placeable, DensityInfo density, ComposeContext composer, int changed) {
        throw new UnsupportedOperationException("library composable not run by the Compose stand-in");
    }
}
