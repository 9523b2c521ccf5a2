/* Stand-in for the iterator of Kotlin's List.asReversed() view, merged into this package by the minifier. */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedIterator implements Iterator {
    /** The underlying list's iterator, walked backwards from the end. */
    public final ListIterator iterator;

    public ReversedIterator(ListIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasPrevious();
    }

    @Override
    public Object next() {
        return iterator.previous();
    }
}
