package unnamed;

/* Stand-in for a kind-tagged lambda the minifier named ct0 (TransitionDefaults keeps kind 15); compile-only: no caller runs it. */
public final class ct0 {
    public final byte kind;

    public ct0(byte kind) {
        this.kind = kind;
    }
}
