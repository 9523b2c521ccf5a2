package unnamed;

/* Stand-in for the Compose value type VersionedStyleHolder picks per API level (minified nr); compile-only. */
public class nr {
}
