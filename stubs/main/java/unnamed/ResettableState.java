package unnamed;

/* Stand-in for a state a dispose action resets (l) and whose flag m it clears; compile-only. */
public abstract class ResettableState {
    public ObservableState flag;

    public abstract void reset();
}
