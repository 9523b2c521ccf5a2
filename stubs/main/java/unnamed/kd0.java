package unnamed;

/* Stand-in for a pointer-input modifier element the minifier named kd0 (UiHelpersKt.withPointerInput). */
public final class kd0 extends ModifierElement {
    public kd0() {
        super("pointerInteropFilter");
    }
}
