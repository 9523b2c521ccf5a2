package unnamed;

/* Stand-in for a kind-tagged lambda over an enter and an exit transition (minified ax); compile-only: no caller runs it. */
public final class ax {
    public final sz enter;
    public final f00 exit;
    public final byte kind;

    public ax(sz enter, f00 exit, byte kind) {
        this.enter = enter;
        this.exit = exit;
        this.kind = kind;
    }
}
