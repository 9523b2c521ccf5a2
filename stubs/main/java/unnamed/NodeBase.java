package unnamed;

/* Stand-in for Compose's Modifier.Node; compile-only. */
public abstract class NodeBase {
}
