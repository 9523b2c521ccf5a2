package unnamed;

/* Stand-in for a cancellable callback (minified rg); compile-only. */
public interface rg {
    void cancel();
}
