package unnamed;

/* Stand-in for what Compose hands an operation when it runs: painter is the RememberManager. */
public final class OperationContext {
    public final Object painter;

    public OperationContext(Object painter) {
        this.painter = painter;
    }
}
