package unnamed;

/* Stand-in for the holder of VersionedStyleHolder's API 34+ value; compile-only. */
public final class StyleValueApi34 {
    public static final VersionedStyleValue defaultStyle = new VersionedStyleValue();

    private StyleValueApi34() {
    }
}
