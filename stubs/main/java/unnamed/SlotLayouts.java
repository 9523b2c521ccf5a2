package unnamed;

/* Stand-in for the holder of the library composable ComposableInvoker restarts; compile-only: no caller runs it. */
public final class SlotLayouts {
    private SlotLayouts() {
    }

    public static void slotLayout(ProfileScheme content, ModifierChain modifier, BinaryCallback first, BinaryCallback second, BinaryCallback third, LayoutSpec spec, long value1, long value2, long value3, long value4, long value5, ComposeContext composer, int changed) {
        throw new UnsupportedOperationException("library composable not run by the Compose stand-in");
    }
}
