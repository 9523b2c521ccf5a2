package unnamed;

/* Stand-in for the holder of the library composable DispatchLambda's other kinds restart; compile-only: no caller runs it. */
public final class SlotComposable {
    private SlotComposable() {
    }

    public static void content(Subcomposition subcomposition, SlotData slots, Object first, Object second, Scope scope, ComposeContext composer, int changed) {
        throw new UnsupportedOperationException("library composable not run by the Compose stand-in");
    }
}
