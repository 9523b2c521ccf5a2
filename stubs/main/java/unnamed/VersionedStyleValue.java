package unnamed;

/* Stand-in for the Compose value type VersionedStyleHolder picks per API level; compile-only. */
public class VersionedStyleValue {
}
