package unnamed;

/* Stand-in for a restart lambda of TextSelectionDefaults' Box (kind 4); the stand-in composer never restarts, so none is built. */
public final class RestartLambda {
    public final Object modifier;
    public final int changed;
    public final byte kind;

    public RestartLambda(Object modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }
}
