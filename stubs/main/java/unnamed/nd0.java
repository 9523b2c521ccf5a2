package unnamed;

/* Stand-in for foundation's LegacyPlatformTextInputServiceAdapter (minified nd0), named only as a reference owner; compile-only. */
public final class nd0 {
}
