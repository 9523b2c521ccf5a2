package unnamed;

/* Stand-in for Compose's FocusDirection as FocusSoundEffect receives it; compile-only. */
public final class FocusEvent {
    public final int direction;

    public FocusEvent(int direction) {
        this.direction = direction;
    }
}
