package unnamed;

/* Stand-in for the closeable resource (minified hd) an id holds; compile-only. */
public interface hd {
    void close();
}
