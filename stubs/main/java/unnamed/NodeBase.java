package unnamed;

/* Stand-in for Compose's Modifier.Node (renamed NodeBase); compile-only. */
public abstract class NodeBase {
}
