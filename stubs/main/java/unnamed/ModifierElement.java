package unnamed;

/*
 * Part of the Compose stand-in: one modifier element. Elements that matter to the screen
 * (clicks, semantics, pointer input) record themselves on their node; the others (size,
 * padding, drawing ...) only keep their name.
 */
public class ModifierElement implements UiModifier {
    public final String name;

    public ModifierElement(String name) {
        this.name = name;
    }

    @Override
    public Object foldIn(Combiner operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean all(UnaryFunction predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }

    /** Records what this element says about node. */
    void applyTo(UiNode node) {
    }

    @Override
    public String toString() {
        return name;
    }
}
