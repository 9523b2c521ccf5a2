package unnamed;

/* Stand-in for a kind-tagged lambda class (held in UiHelpersKt's static fields; no caller runs it). */
public final class SaverSaveLambdas {
    public final byte kind;

    public SaverSaveLambdas(byte kind) {
        this.kind = kind;
    }
}
