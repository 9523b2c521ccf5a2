package unnamed;

/* Stand-in for an object whose value field a dispose action clears; compile-only. */
public final class ClearableSlot {
    public Object value;
}
