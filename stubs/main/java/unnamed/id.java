package unnamed;

/* Stand-in for a holder (minified id) of a closeable resource in the state c; compile-only. */
public final class id {
    public ObservableState c;
}
