package unnamed;

/* Stand-in for a text-layout result (renamed LayoutSnapshot) LayoutMetricSupplier reads a metric from; compile-only. */
public final class LayoutSnapshot {
    public Object metric;
}
