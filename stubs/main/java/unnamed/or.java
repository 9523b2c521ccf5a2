package unnamed;

/* Stand-in for the holder of VersionedStyleHolder's API 34+ value (minified or); compile-only. */
public final class or {
    public static final nr e = new nr();

    private or() {
    }
}
