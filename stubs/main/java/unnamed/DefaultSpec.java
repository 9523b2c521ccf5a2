package unnamed;

/* Stand-in for a Compose animation defaults singleton SharedDefaults keeps; compile-only. */
public final class DefaultSpec {
    public static final DefaultSpec INSTANCE = new DefaultSpec();

    private DefaultSpec() {
    }
}
