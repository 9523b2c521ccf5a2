package unnamed;

import java.util.List;

/* Stand-in for the (MutableList) -> Unit mutator that PersistentList.mutate takes. */
public interface ListMutator {
    void mutate(List<Object> elements);
}
