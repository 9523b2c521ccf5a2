package unnamed;

/* Stand-in for a kind-tagged lambda (TransitionDefaults keeps kind 15); compile-only: no caller runs it. */
public final class DefaultValueLambdas {
    public final byte kind;

    public DefaultValueLambdas(byte kind) {
        this.kind = kind;
    }
}
