package unnamed;

/* Stand-in for a state (minified ge1) a dispose action resets (l) and whose flag m it clears; compile-only. */
public abstract class ge1 {
    public ObservableState m;

    public abstract void l();
}
