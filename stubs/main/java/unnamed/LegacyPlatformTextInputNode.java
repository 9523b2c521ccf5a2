package unnamed;

/* Stand-in for foundation's LegacyPlatformTextInputNode: its layout coordinates state; compile-only. */
public final class LegacyPlatformTextInputNode {
    public ObservableState layoutCoordinates;
}
