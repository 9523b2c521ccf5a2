package unnamed;

/* Stand-in for a kind-tagged lambda class the minifier named wa1 (held in UiHelpersKt's static fields; no caller runs it). */
public final class wa1 {
    public final byte kind;

    public wa1(byte kind) {
        this.kind = kind;
    }
}
