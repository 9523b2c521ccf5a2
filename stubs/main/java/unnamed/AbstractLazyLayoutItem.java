package unnamed;

/* Stand-in for Compose's ModifierNodeElement as FocusRequesterElement extends it: create and update; compile-only. */
public abstract class AbstractLazyLayoutItem {
    public abstract NodeBase create();

    public abstract void update(NodeBase node);
}
