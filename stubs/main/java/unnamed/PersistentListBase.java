package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

/* Stand-in for kotlinx.collections.immutable's AbstractPersistentList. */
public abstract class PersistentListBase extends AbstractList<Object> {
    public abstract int getSize();

    @Override
    public abstract Object get(int index);

    public abstract PersistentListBase insert(int index, Object element);

    public abstract PersistentListBase append(Object element);

    public abstract TableOwner builder();

    public abstract PersistentListBase mutate(ListMutator mutator);

    public abstract PersistentListBase removeAt(int index);

    public abstract PersistentListBase replaceAt(int index, Object element);

    @Override
    public abstract ListIterator listIterator(int index);

    @Override
    public final int size() {
        return getSize();
    }
}
