package unnamed;

/* Compile-only stand-in for the app's screen body that themedScreen hands on (kind 0), also its restart lambda; not in the first commit. */
public final class u01 {
    public final ScreenState state;
    public final ScreenActions actions;
    public final int flags;

    public u01(ScreenState state, ScreenActions actions, byte kind) {
        this(state, actions, (int) kind);
    }

    public u01(ScreenState state, ScreenActions actions, int flags) {
        this.state = state;
        this.actions = actions;
        this.flags = flags;
    }
}
