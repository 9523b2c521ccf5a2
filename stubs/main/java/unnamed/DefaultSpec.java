package unnamed;

/* Stand-in for a Compose animation defaults singleton (renamed DefaultSpec) SharedDefaults keeps; compile-only. */
public final class DefaultSpec {
    public static final DefaultSpec INSTANCE = new DefaultSpec();

    private DefaultSpec() {
    }
}
