/*
 * Describes a pointer-input modifier. create builds a fresh SuspendingPointerInputModifierNode,
 * and update rewrites an existing one; both copy owner and handler onto the node.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class NodeElement extends ModifierNodeElement {
    public final PointerInputOwner owner;
    public final Function2 handler;
    public final Object key;

    public NodeElement(PointerInputOwner owner, Function2 handler, Object key) {
        this.owner = owner;
        this.handler = handler;
        this.key = key;
    }

    @Override
    public final ModifierNode create() {
        SuspendingPointerInputModifierNode element = new SuspendingPointerInputModifierNode();
        element.owner = owner;
        element.pointerInputHandler = handler;
        return element;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || NodeElement.class != other.getClass()) {
            return false;
        }
        NodeElement that = (NodeElement) other;
        // Owner is compared by identity and key by equals. The handler is left out, so two
        // elements that differ only in handler count as equal, and the existing node is updated
        // rather than recreated.
        return owner == that.owner && key.equals(that.key);
    }

    /**
     * Equal elements may carry different handlers, so reuse copies owner and handler onto the
     * existing node, as create does.
     */
    @Override
    public final void update(ModifierNode node) {
        SuspendingPointerInputModifierNode element = (SuspendingPointerInputModifierNode) node;
        element.owner = owner;
        element.pointerInputHandler = handler;
    }

    @Override
    public final int hashCode() {
        // The hash draws only on owner and key, in line with equals, so equal elements hash alike.
        int ownerHash = BooleanHashStep.combine(owner.hashCode() * 31, 31, false);
        return key.hashCode() + ownerHash;
    }
}
