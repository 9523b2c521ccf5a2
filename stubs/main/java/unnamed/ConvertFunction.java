package unnamed;

/* Stand-in for an animation TwoWayConverter conversion lambda (kind-tagged; compile-only: no caller runs it). */
public final class ConvertFunction {
    public final byte kind;

    public ConvertFunction(byte kind) {
        this.kind = kind;
    }
}
