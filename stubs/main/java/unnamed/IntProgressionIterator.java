package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/* Stand-in for Kotlin's IntProgressionIterator. */
public final class IntProgressionIterator implements Iterator {
    private final int step;
    private final int finalElement;
    /**
     * Public and writable here, while Kotlin keeps this flag private.
     */
    public boolean hasNext;
    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        return Integer.valueOf(nextInt());
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
