package unnamed;

/* Stand-in for Compose's ModifierNodeElement: create and update; compile-only. */
public abstract class ModifierNodeElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
