package unnamed;

/* Stand-in for a kind-tagged lambda over an enter and an exit transition and their layer settings (minified iz); compile-only: no caller runs it. */
public final class iz {
    public final sz enter;
    public final f00 exit;
    public final qg1 settings;
    public final byte kind;

    public iz(sz enter, f00 exit, qg1 settings, byte kind) {
        this.enter = enter;
        this.exit = exit;
        this.settings = settings;
        this.kind = kind;
    }
}
