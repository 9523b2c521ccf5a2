package unnamed;

import java.util.ArrayList;

/*
 * Stand-in for kotlinx.collections.immutable's PersistentVectorBuilder, kept
 * plain: the elements in an ArrayList, rebuilt into a persistent list by build.
 */
public final class TableOwner {
    final ArrayList<Object> elements;

    public TableOwner(PersistentListBase source, Object[] root, Object[] tail, int shift) {
        this(source);
    }

    TableOwner(PersistentListBase source) {
        this.elements = new ArrayList<>(source);
    }

    public final void applyMutator(ListMutator mutator) {
        mutator.mutate(elements);
    }

    public final PersistentListBase build() {
        PersistentListBase result = SmallVector.EMPTY;
        for (Object element : elements) {
            result = result.append(element);
        }
        return result;
    }
}
