package unnamed;

import kotlin.jvm.functions.Function2;

/* Stand-in for Compose's SuspendingPointerInputModifierNode: owner s and handler t; compile-only. */
public final class SuspendingPointerInputModifierNode extends ModifierNode {
    public PointerInputOwner owner;
    public Function2 pointerInputHandler;
}
