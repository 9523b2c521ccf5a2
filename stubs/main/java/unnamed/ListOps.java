package unnamed;

/* Stand-in for kotlinx.collections.immutable's PersistentList.plus. */
public final class ListOps {
    private ListOps() {
    }

    public static final PersistentListBase plus(PersistentListBase list, Object element) {
        return list.append(element);
    }
}
