package unnamed;

import kotlin.jvm.functions.Function2;

/* Stand-in for Compose's SuspendingPointerInputModifierNode: its owner and handler; compile-only. */
public final class SuspendingPointerInputModifierNode extends ModifierNode {
    public PointerInputOwner owner;
    public Function2 pointerInputHandler;
}
