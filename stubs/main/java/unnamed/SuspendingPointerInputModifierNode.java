package unnamed;

/* Stand-in for Compose's SuspendingPointerInputModifierNode: owner s and handler t; compile-only. */
public final class SuspendingPointerInputModifierNode extends ModifierNode {
    public PointerInputOwner s;
    public Lambda2 t;
}
