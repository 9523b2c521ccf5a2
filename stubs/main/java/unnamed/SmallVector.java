package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

/*
 * Stand-in for kotlinx.collections.immutable's SmallPersistentVector: up to
 * 32 elements in one array; the 33rd turns it into a PersistentVector.
 */
public final class SmallVector extends PersistentListBase {
    public static final SmallVector EMPTY = new SmallVector(new Object[0]);
    public final Object[] buffer;

    public SmallVector(Object[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public int getSize() {
        return buffer.length;
    }

    @Override
    public Object get(int index) {
        CollectionUtils.checkElementIndex(index, buffer.length);
        return buffer[index];
    }

    @Override
    public PersistentListBase append(Object element) {
        if (buffer.length < 32) {
            Object[] grown = Arrays.copyOf(buffer, buffer.length + 1);
            grown[buffer.length] = element;
            return new SmallVector(grown);
        }
        Object[] tail = new Object[32];
        tail[0] = element;
        return new PersistentVector(buffer, tail, buffer.length + 1, 0);
    }

    @Override
    public PersistentListBase insert(int index, Object element) {
        CollectionUtils.checkPositionIndex(index, buffer.length);
        if (index == buffer.length) {
            return append(element);
        }
        TableOwner builder = builder();
        builder.elements.add(index, element);
        return builder.build();
    }

    @Override
    public TableOwner builder() {
        return new TableOwner(this);
    }

    @Override
    public PersistentListBase mutate(ListMutator mutator) {
        TableOwner builder = builder();
        builder.applyMutator(mutator);
        return builder.build();
    }

    @Override
    public PersistentListBase removeAt(int index) {
        CollectionUtils.checkElementIndex(index, buffer.length);
        Object[] shrunk = new Object[buffer.length - 1];
        System.arraycopy(buffer, 0, shrunk, 0, index);
        System.arraycopy(buffer, index + 1, shrunk, index, buffer.length - index - 1);
        return new SmallVector(shrunk);
    }

    @Override
    public PersistentListBase replaceAt(int index, Object element) {
        CollectionUtils.checkElementIndex(index, buffer.length);
        Object[] copy = Arrays.copyOf(buffer, buffer.length);
        copy[index] = element;
        return new SmallVector(copy);
    }

    /**
     * Iterates a view backed by buffer, so the iterator's set writes into this vector, unlike the
     * library's read-only iterator.
     */
    @Override
    public ListIterator listIterator(int index) {
        CollectionUtils.checkPositionIndex(index, buffer.length);
        return Arrays.asList(buffer).listIterator(index);
    }
}
