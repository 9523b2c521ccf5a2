package unnamed;

/* Stand-in for foundation's ColumnScope / BoxScope as a content receiver. */
public class LayoutScope {
    public static final LayoutScope INSTANCE = new LayoutScope();
}
