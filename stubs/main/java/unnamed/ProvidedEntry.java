package unnamed;

/* Stand-in for Compose's ProvidedValue: one `local provides value` of a CompositionLocalProvider. */
public final class ProvidedEntry {
    public final SnapshotStateBase local;
    public final Object rawValue;
    public final boolean explicitNull;
    public final MutationPolicy policy;
    public final UnaryCallback compute;
    public final boolean dynamic;

    public ProvidedEntry(SnapshotStateBase local, Object rawValue, boolean explicitNull, MutationPolicy policy, UnaryCallback compute, boolean dynamic) {
        this.local = local;
        this.rawValue = rawValue;
        this.explicitNull = explicitNull;
        this.policy = policy;
        this.compute = compute;
        this.dynamic = dynamic;
    }

    /**
     * Null if explicitNull, else rawValue; Compose also reads a provided state and throws when
     * neither is set.
     */
    public final Object effectiveValue() {
        return explicitNull ? null : rawValue;
    }
}
