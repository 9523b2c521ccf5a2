package unnamed;

/* Stand-in for an object (minified tq1) a dispose action stops (m); compile-only. */
public interface tq1 {
    void m();
}
