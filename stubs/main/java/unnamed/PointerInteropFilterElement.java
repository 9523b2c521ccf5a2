package unnamed;

/* Stand-in for a pointer-input modifier element (UiHelpersKt.withPointerInput). */
public final class PointerInteropFilterElement extends ModifierElement {
    public PointerInteropFilterElement() {
        super("pointerInteropFilter");
    }
}
