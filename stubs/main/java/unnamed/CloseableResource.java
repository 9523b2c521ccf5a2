package unnamed;

/* Stand-in for the closeable resource an id holds; compile-only. */
public interface CloseableResource {
    void close();
}
