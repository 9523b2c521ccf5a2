package unnamed;

/* Stand-in for Compose's SemanticsNode as a text iterator reads it: its bounds; compile-only. */
public interface AccessibleNode {
    Bounds bounds();
}
