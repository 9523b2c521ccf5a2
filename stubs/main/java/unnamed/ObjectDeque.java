/*
 * Keeps only addLast, isEmpty and removeLast of Kotlin's ArrayDeque.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

/* Stand-in for Kotlin's ArrayDeque. */
public final class ObjectDeque {
    private final ArrayDeque deque = new ArrayDeque();

    public void addLast(Object element) {
        deque.addLast(element);
    }

    public boolean isEmpty() {
        return deque.isEmpty();
    }

    public Object removeLast() {
        return deque.removeLast();
    }
}
