package unnamed;

/* Stand-in for Compose's SuspendingPointerInputModifierNode (minified f12): owner s and handler t; compile-only. */
public final class f12 extends so0 {
    public rs s;
    public b60 t;
}
