package unnamed;

/* Stand-in for the Compose foundation object that holds a text field's state, NodeStateHolder, or null (renamed NodeHolder). */
public class NodeHolder {
    public NodeStateHolder state;
}
