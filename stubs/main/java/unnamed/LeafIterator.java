package unnamed;

/*
 * Stand-in for kotlinx.collections.immutable's TrieIterator: walks the
 * elements held in the leaves of a vector trie of the given height, up to size.
 */
public final class LeafIterator extends ListIteratorBase {
    private final Object[] root;
    private final int height;

    public LeafIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.root = root;
        this.height = height;
    }

    private Object elementAt(int position) {
        Object[] node = root;
        for (int level = height - 1; level > 0; level--) {
            node = (Object[]) node[TrieUtils.indexSegment(position, level * 5)];
        }
        return node[position & 31];
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return elementAt(index++);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new java.util.NoSuchElementException();
        }
        return elementAt(--index);
    }
}
