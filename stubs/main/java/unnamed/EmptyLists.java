package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/* Stand-in for Kotlin's EmptyList object (what emptyList() returns). */
public final class EmptyLists extends AbstractList implements RandomAccess {
    /**
     * Not Serializable here, unlike Kotlin's EmptyList.
     */
    public static final EmptyLists EMPTY = new EmptyLists();

    private EmptyLists() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
