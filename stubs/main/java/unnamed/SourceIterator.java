package unnamed;

import java.util.Iterator;

/* Stand-in for the iterator Sequence.asIterable hands out: a fresh pass over the sequence. */
public final class SourceIterator implements Iterator {
    private final Iterator elements;

    public SourceIterator(IterationSource source) {
        this.elements = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }
}
