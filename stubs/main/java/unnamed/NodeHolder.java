package unnamed;

/* Stand-in for the Compose foundation object that holds a text field's state, NodeStateHolder, or null. */
public class NodeHolder {
    public NodeStateHolder state;
}
