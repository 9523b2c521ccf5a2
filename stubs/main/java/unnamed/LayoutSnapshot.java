package unnamed;

/* Stand-in for a text-layout result LayoutMetricSupplier reads a metric from; compile-only. */
public final class LayoutSnapshot {
    public Object metric;
}
