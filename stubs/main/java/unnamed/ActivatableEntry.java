package unnamed;

/* Stand-in for the entry an ActiveEntryHolder holds: its active flag a; compile-only. */
public final class ActivatableEntry {
    public boolean active;
}
