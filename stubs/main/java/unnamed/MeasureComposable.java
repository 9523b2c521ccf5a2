package unnamed;

/* Stand-in for the holder of the library composable DispatchLambda's kind 0 restarts (the code names it ComposableInvoker, a restart lambda that holds no such method); compile-only: no caller runs it. */
public final class MeasureComposable {
    private MeasureComposable() {
    }

    public static void content(MeasureHost host, LayoutMeasure measure, SizeLimits limits, ItemArrangement arrangement, DensityInfo density, ComposeContext composer, int changed) {
        throw new UnsupportedOperationException("library composable not run by the Compose stand-in");
    }
}
