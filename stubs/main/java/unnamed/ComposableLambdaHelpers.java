package unnamed;

/* Stand-in for Compose's ComposableLambda helpers and Operations.setObject. */
public final class ComposableLambdaHelpers {
    private ComposableLambdaHelpers() {
    }

    /** rememberComposableLambda: one lambda object per call site, its block updated each pass. */
    public static final ProfileScheme rememberComposableLambda(int key, Object block, Composer composer) {
        Object remembered = composer.readRememberedValue();
        ProfileScheme lambda;
        if (remembered instanceof ProfileScheme) {
            lambda = (ProfileScheme) remembered;
            lambda.block = block;
        } else {
            lambda = new ProfileScheme(key, true, block);
            composer.storeRememberedValue(lambda);
        }
        return lambda;
    }

    /** Sets object argument index of the operation last pushed on ops. */
    public static final void setObject(Operations ops, int index, Object value) {
        ops.setObject(index, value);
    }
}
