/* Stand-in for Kotlin's List.asReversed() view, merged into this package by the minifier. */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ReversedView implements Iterable {
    public final List delegate;

    public ReversedView(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return new ReversedIterator(delegate.listIterator(delegate.size()));
    }
}
