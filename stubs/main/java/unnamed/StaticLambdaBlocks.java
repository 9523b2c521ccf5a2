package unnamed;

/* Stand-in for a kind-tagged lambda class (held in UiHelpersKt's static fields; no caller runs it). */
public final class StaticLambdaBlocks {
    public final byte kind;

    public StaticLambdaBlocks(byte kind) {
        this.kind = kind;
    }
}
