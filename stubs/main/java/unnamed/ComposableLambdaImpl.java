package unnamed;

/*
 * Stand-in for Compose's ComposableLambdaImpl (ProfileScheme is the
 * same class under another name). Calling it runs its block inside a group keyed by its key.
 */
public class ComposableLambdaImpl implements Func2, BinaryCallback, BiFunctionInvoker, ComposableBlock, Func3, TriFunction {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(key);
        try {
            return Lambdas.invoke2(block, composer, changed);
        } finally {
            c.endGroupInternal();
        }
    }

    @Override
    public final Object invoke(Object p1, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(key);
        try {
            return Lambdas.invoke3(block, p1, composer, changed);
        } finally {
            c.endGroupInternal();
        }
    }
}
