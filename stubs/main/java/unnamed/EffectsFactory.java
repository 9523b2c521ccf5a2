package unnamed;

/* Stand-in for a composable-singleton lambda DocumentUtils keeps (kind-tagged; compile-only: no caller runs it). */
public final class EffectsFactory {
    public final byte kind;

    public EffectsFactory(byte kind) {
        this.kind = kind;
    }
}
