package unnamed;

/* Stand-in for the holder of VersionedStyleHolder's API 34+ value; compile-only. */
public final class StyleValueApi34 {
    public static final VersionedStyleValue e = new VersionedStyleValue();

    private StyleValueApi34() {
    }
}
