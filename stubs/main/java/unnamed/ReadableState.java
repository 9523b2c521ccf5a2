package unnamed;

/* Stand-in for Compose's State (renamed ReadableState). */
public interface ReadableState {
    Object getValue();
}
