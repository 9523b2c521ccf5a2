package unnamed;

/* Stand-in for the text-layout owner LayoutMetricSupplier reads; compile-only. */
public abstract class LayoutOwner {
    public ObservableState snapshot;

    public abstract LayoutSnapshot currentResult();
}
