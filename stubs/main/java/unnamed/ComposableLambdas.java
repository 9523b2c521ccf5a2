package unnamed;

/* Stand-in for Compose's rememberComposableLambda (renamed ComposableLambdas.create). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static final ProfileScheme create(int key, Object block, ComposeContext composer) {
        return uk.I(key, block, composer);
    }
}
