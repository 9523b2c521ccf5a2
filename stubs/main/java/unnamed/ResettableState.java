package unnamed;

/* Stand-in for a state a dispose action resets and whose flag it clears; compile-only. */
public abstract class ResettableState {
    public ObservableState flag;

    public abstract void reset();
}
