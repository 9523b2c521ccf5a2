package unnamed;

/* Stand-in for Compose's Modifier.Node: onReset (J0); compile-only. */
public abstract class ModifierNode extends NodeBase {
    public void onReset() {
    }
}
