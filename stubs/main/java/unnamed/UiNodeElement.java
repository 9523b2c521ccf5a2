package unnamed;

/* Stand-in for Compose's ModifierNodeElement as ContextSnapshot extends it: create and update; compile-only. */
public abstract class UiNodeElement {
    public abstract NodeBase createState();

    public abstract void restoreState(NodeBase node);
}
