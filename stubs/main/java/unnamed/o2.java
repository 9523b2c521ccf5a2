package unnamed;

/* Stand-in for the minified Compose holder o2: L is VersionedStyleHolder's value before API 34; compile-only. */
public final class o2 {
    public static final nr L = new nr();

    private o2() {
    }
}
