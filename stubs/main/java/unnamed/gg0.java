package unnamed;

/* Stand-in for ComposeUiNode.Constructor's holder under its minified name gg0. */
public final class gg0 {
    public static final km T = km.LAYOUT_NODE;

    private gg0() {
    }
}
