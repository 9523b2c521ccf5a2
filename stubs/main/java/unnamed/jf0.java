package unnamed;

/* Stand-in for the entry (minified jf0) a th0 holds: its active flag a; compile-only. */
public final class jf0 {
    public boolean a;
}
