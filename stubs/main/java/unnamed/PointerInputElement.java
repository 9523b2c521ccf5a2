package unnamed;

/*
 * Stand-in for Compose's SuspendPointerInputElement (Modifier.pointerInput): the node keeps the
 * handler; the screen probe runs it with the pointer events of a tap, long press, drag or pinch.
 */
public final class PointerInputElement extends ModifierElement {
    public final Object key;
    public final Object handler;

    public PointerInputElement(Object key, Object handler) {
        super("pointerInput");
        this.key = key;
        this.handler = handler;
    }

    @Override
    void applyTo(UiNode node) {
        node.pointerHandlers.add(this);
    }
}
