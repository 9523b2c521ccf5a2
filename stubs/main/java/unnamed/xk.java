package unnamed;

/* Stand-in for a kind-tagged lambda class the minifier named xk (held in UiHelpersKt's static fields; no caller runs it). */
public final class xk {
    public final byte kind;

    public xk(byte kind) {
        this.kind = kind;
    }
}
