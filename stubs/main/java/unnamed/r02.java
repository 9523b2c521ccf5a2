package unnamed;

/* Stand-in for the Compose interface VersionedStyleHolder implements (minified r02); compile-only. */
public interface r02 {
}
