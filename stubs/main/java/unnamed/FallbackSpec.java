package unnamed;

/* Stand-in for the defaults singleton SharedDefaults.getDefault returns; compile-only. */
public final class FallbackSpec {
    public static final FallbackSpec INSTANCE = new FallbackSpec();

    private FallbackSpec() {
    }
}
