/*
 * Makes an IterationSource usable in for-each loops; each iterator() call starts a new
 * SourceIterator over the same source.
 */
package unnamed;

import java.util.Iterator;

public final class SourceIterable implements Iterable, MappedMarker {
    public final IterationSource source;

    public SourceIterable(IterationSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SourceIterator(source);
    }
}
