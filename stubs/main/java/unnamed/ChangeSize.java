package unnamed;

/* Stand-in for Compose animation's ChangeSize: its alignment; compile-only. */
public final class ChangeSize {
    public LayoutAlignment alignment;
}
