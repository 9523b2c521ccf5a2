package unnamed;

/* Stand-in for a holder of the entry a dispose action deactivates; compile-only. */
public final class ActiveEntryHolder {
    public ActivatableEntry entry;
}
