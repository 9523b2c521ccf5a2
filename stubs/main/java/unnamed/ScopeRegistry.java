package unnamed;

/* Stand-in for the owner of oh0 scopes: the set e of its live scopes; compile-only. */
public final class ScopeRegistry {
    public final java.util.HashSet<oh0> e = new java.util.HashSet<>();
}
