package unnamed;

/* Stand-in for foundation's LegacyPlatformTextInputServiceAdapter, named only as a reference owner; compile-only. */
public final class LegacyPlatformTextInputServiceAdapter {
}
