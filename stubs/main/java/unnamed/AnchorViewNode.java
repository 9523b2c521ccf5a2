package unnamed;

/* Stand-in for ComposeUiNode: companion is its Companion. */
public final class AnchorViewNode {
    public static final AnchorViewNode companion = new AnchorViewNode();

    private AnchorViewNode() {
    }
}
