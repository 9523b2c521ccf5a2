package unnamed;

/* Stand-in for a Saver lambda (kind-tagged; compile-only: no caller runs it). */
public final class SchemeParams {
    public final byte kind;

    public SchemeParams(byte kind) {
        this.kind = kind;
    }
}
