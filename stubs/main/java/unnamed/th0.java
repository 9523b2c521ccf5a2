package unnamed;

/* Stand-in for a holder (minified th0) of an entry c a dispose action deactivates; compile-only. */
public final class th0 {
    public jf0 c;
}
