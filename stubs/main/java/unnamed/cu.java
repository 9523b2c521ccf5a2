package unnamed;

/* Stand-in for a no-argument callback (minified cu) run when an action mode ends; compile-only. */
public interface cu {
    void b();
}
