package unnamed;

/* Stand-in for foundation's LegacyPlatformTextInputNode (minified yi0): its layout coordinates state v; compile-only. */
public final class yi0 {
    public ObservableState v;
}
