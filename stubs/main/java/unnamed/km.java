package unnamed;

/* Stand-in for a node factory (the () -> LayoutNode a layout passes to createNode) under its minified name km. */
public final class km implements m50 {
    public static final km LAYOUT_NODE = new km();

    private km() {
    }

    @Override
    public Object a() {
        return new UiNode("Layout");
    }
}
