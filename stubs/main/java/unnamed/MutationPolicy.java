package unnamed;

/* Stand-in for Compose's SnapshotMutationPolicy (renamed MutationPolicy). */
public interface MutationPolicy {
    boolean equivalent(Object a, Object b);
}
