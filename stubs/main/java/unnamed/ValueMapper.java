package unnamed;

/* Stand-in for a Saver lambda (kind-tagged; compile-only: no caller runs it). */
public final class ValueMapper {
    public final byte kind;

    public ValueMapper(byte kind) {
        this.kind = kind;
    }
}
