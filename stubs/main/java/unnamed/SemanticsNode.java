package unnamed;

/* Stand-in for Compose's SemanticsNode: its configuration. */
public final class SemanticsNode {
    public final SemanticsConfig config = new SemanticsConfig();
}
