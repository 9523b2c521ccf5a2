package unnamed;

/* Stand-in for a kind-tagged lambda class (held in UiHelpersKt's static fields; no caller runs it). */
public final class SharedConfigLambdas {
    public final byte kind;

    public SharedConfigLambdas(byte kind) {
        this.kind = kind;
    }
}
