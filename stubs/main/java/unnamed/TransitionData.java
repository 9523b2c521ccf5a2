package unnamed;

/* Stand-in for Compose animation's TransitionData: its size change; compile-only. */
public final class TransitionData {
    public ChangeSize changeSize;
}
