package unnamed;

/* Stand-in for a lambda over an enter and an exit transition and their layer settings (minified gz); compile-only: no caller runs it. */
public final class gz {
    public final sz enter;
    public final f00 exit;
    public final qg1 settings;

    public gz(sz enter, f00 exit, qg1 settings) {
        this.enter = enter;
        this.exit = exit;
        this.settings = settings;
    }
}
