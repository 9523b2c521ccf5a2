package unnamed;

/* Stand-in for a kind-tagged lambda class the minifier named va1 (held in UiHelpersKt's static fields; no caller runs it). */
public final class va1 {
    public final byte kind;

    public va1(byte kind) {
        this.kind = kind;
    }
}
