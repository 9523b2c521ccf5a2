package unnamed;

/* Stand-in for a transition-spec lambda (minified ca) over an enter and an exit transition, with two shared instances k and n; compile-only: no caller runs it. */
public final class ca {
    public static final ca k = new ca(null, null);
    public static final ca n = new ca(null, null);

    public final sz enter;
    public final f00 exit;

    public ca(sz enter, f00 exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
