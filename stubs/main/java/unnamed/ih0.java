package unnamed;

/* Stand-in for an object (minified ih0) whose field d a dispose action clears; compile-only. */
public final class ih0 {
    public Object d;
}
