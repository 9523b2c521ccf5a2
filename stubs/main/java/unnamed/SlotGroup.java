package unnamed;

import java.util.ArrayList;

/*
 * Part of the Compose stand-in: one group of the composition. It keeps its key, its remember and
 * changed slots in call order, its child groups in call order and, for a node group, its node.
 */
final class SlotGroup {
    final int key;
    final ArrayList<Object> slots = new ArrayList<>();
    final ArrayList<SlotGroup> children = new ArrayList<>();
    UiNode node;

    SlotGroup(int key) {
        this.key = key;
    }

    /** Forgets every remembered observer of this group and its children, the latest first. */
    void dispose(ArrayList<RememberObserver> forgotten) {
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).dispose(forgotten);
        }
        for (int i = slots.size() - 1; i >= 0; i--) {
            Object slot = slots.get(i);
            if (slot instanceof RememberObserver) {
                forgotten.add((RememberObserver) slot);
            }
        }
        children.clear();
        slots.clear();
    }
}
