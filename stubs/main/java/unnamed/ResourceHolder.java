package unnamed;

/* Stand-in for a holder of a closeable resource in the resource state; compile-only. */
public final class ResourceHolder {
    public ObservableState resource;
}
