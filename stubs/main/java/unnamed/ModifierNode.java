package unnamed;

/* Stand-in for Compose's Modifier.Node: onReset; compile-only. */
public abstract class ModifierNode extends NodeBase {
    public void onReset() {
    }
}
