package unnamed;

/* Stand-in for the fold lambdas of Compose's CombinedModifier; kind 1 joins elements for toString. */
public final class ChainLambda implements Combiner {
    public final byte kind;

    public ChainLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        StringBuilder builder = (StringBuilder) acc;
        // The builder starts with "[", so anything longer already holds an element.
        if (builder.length() > 1) {
            builder.append(", ");
        }
        return builder.append(element);
    }
}
