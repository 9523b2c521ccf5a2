/*
 * Modifier element linking a node to a focus requester: create builds a RequesterNode pointing at
 * the requester, and update moves an existing node from its current requester's node collection
 * into the new one's. Equality and hash depend only on the requester, so two elements with equal
 * requesters compare equal.
 */
package unnamed;

final class FocusRequesterElement extends AbstractLazyLayoutItem {
    public final RequesterHandle focusRequester;

    public FocusRequesterElement(RequesterHandle focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final NodeBase create() {
        RequesterNode node = new RequesterNode();
        node.focusRequester = focusRequester;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusRequesterElement)) {
            return false;
        }
        FocusRequesterElement element = (FocusRequesterElement) other;
        if (!ComposeUtils.areEqual(focusRequester, element.focusRequester)) {
            return false;
        }
        return true;
    }

    @Override
    public final void update(NodeBase node) {
        RequesterNode requesterNode = (RequesterNode) node;
        // Move the node from the old requester to the new one
        requesterNode.focusRequester.nodes.remove(requesterNode);
        (requesterNode.focusRequester = focusRequester).nodes.add(requesterNode);
    }

    @Override
    public final int hashCode() {
        return focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + focusRequester + ")";
    }
}
