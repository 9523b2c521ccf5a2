package unnamed;

/* Stand-in for foundation's EmptyBoxMeasurePolicy: a Box with no content. */
public final class EmptyLayoutPolicy extends LayoutPolicy {
    public static final EmptyLayoutPolicy INSTANCE = new EmptyLayoutPolicy();

    private EmptyLayoutPolicy() {
        super("Box");
    }
}
