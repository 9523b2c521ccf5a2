package unnamed;

/* Stand-in for a composable-singleton lambda DocumentUtils keeps (kind-tagged; compile-only: no caller runs it). */
public final class FloatFactory {
    public final byte kind;

    public FloatFactory(byte kind) {
        this.kind = kind;
    }
}
