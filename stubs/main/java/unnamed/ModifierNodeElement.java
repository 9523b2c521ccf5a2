package unnamed;

/* Stand-in for Compose's ModifierNodeElement: create (d) and update (f); compile-only. */
public abstract class ModifierNodeElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
