package unnamed;

/* Stand-in for the entry an ActiveEntryHolder holds: its active flag; compile-only. */
public final class ActivatableEntry {
    public boolean active;
}
