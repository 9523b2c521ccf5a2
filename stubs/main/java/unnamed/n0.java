package unnamed;

/* Stand-in for a kind-tagged lambda class the minifier named n0 (held in UiHelpersKt's static fields; no caller runs it). */
public final class n0 {
    public final byte kind;

    public n0(byte kind) {
        this.kind = kind;
    }
}
