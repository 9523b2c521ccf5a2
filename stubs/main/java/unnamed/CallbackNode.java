package unnamed;

/* Stand-in for a delegate Modifier.Node holding a callback; compile-only. */
public final class CallbackNode extends NodeBase {
    public NodeLambda callback;
}
