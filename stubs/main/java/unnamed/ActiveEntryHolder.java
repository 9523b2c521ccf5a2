package unnamed;

/* Stand-in for a holder of an entry c a dispose action deactivates; compile-only. */
public final class ActiveEntryHolder {
    public ActivatableEntry entry;
}
