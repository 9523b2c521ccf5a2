package unnamed;

/* Stand-in for a lambda DocumentUtils keeps as defaultShape (kind-tagged; compile-only: no caller runs it). */
public final class ColorMatrix {
    public final byte kind;

    public ColorMatrix(byte kind) {
        this.kind = kind;
    }
}
