package unnamed;

/* Stand-in for the owner of RegisteredScope scopes: the set of its live scopes; compile-only. */
public final class ScopeRegistry {
    public final java.util.HashSet<RegisteredScope> scopes = new java.util.HashSet<>();
}
