package unnamed;

/* Stand-in for Compose's LayoutNode as a modifier node reads it: its layout direction; compile-only. */
public final class LayoutNodeInfo {
    public Direction layoutDirection;
}
