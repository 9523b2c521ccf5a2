package unnamed;

/* Stand-in for Compose's rememberComposableLambda. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static final ProfileScheme create(int key, Object block, ComposeContext composer) {
        return ComposableLambdaHelpers.rememberComposableLambda(key, block, composer);
    }
}
