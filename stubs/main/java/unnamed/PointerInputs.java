package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/* Stand-in for Compose's Modifier.pointerInput. */
public final class PointerInputs {
    private PointerInputs() {
    }

    public static final UiModifier pointerInput(UiModifier modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputElement(key, handler));
    }

    /** pointerInput with a block of the renamed kind (suspend PointerScope.() -> Unit run for every gesture). */
    public static final UiModifier pointerInput(UiModifier modifier, Object key, Object block) {
        return modifier.then(new PointerInputElement(key, block));
    }
}
