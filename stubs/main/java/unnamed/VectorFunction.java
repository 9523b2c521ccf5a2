package unnamed;

/* Stand-in for an animation TwoWayConverter conversion lambda (kind-tagged; compile-only: no caller runs it). */
public final class VectorFunction {
    public final byte kind;

    public VectorFunction(byte kind) {
        this.kind = kind;
    }
}
