package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/* Stand-in for the iterator of Kotlin's reversed list view: walks listIterator backwards. */
public final class ReverseIterator implements Iterator {
    public final ListIterator listIterator;

    public ReverseIterator(ListIterator listIterator) {
        this.listIterator = listIterator;
    }

    @Override
    public boolean hasNext() {
        return listIterator.hasPrevious();
    }

    @Override
    public Object next() {
        return listIterator.previous();
    }
}
