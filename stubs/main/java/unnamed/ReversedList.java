package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.MatchResult;

/*
 * Stand-in for two read-only list views of Kotlin's that the minifier merged under one name:
 * asReversed() (ReversedListReadOnly) over a list, and a regex match's groupValues.
 */
public final class ReversedList extends AbstractList {
    private final List delegate;
    private final MatchResult match;

    public ReversedList(List delegate) {
        this.delegate = delegate;
        this.match = null;
    }

    public ReversedList(MatchResult match) {
        this.delegate = null;
        this.match = match;
    }

    @Override
    public Object get(int index) {
        if (match != null) {
            String group = match.group(index);
            return group != null ? group : "";
        }
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return match != null ? match.groupCount() + 1 : delegate.size();
    }

    @Override
    public Iterator iterator() {
        return match != null ? super.iterator() : new ReverseIterator(delegate.listIterator(delegate.size()));
    }
}
