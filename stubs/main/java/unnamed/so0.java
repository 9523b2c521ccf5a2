package unnamed;

/* Stand-in for Compose's Modifier.Node under its minified name so0: onReset (J0); compile-only. */
public abstract class so0 extends NodeBase {
    public void J0() {
    }
}
