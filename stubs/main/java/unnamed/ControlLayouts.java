package unnamed;

import kotlin.jvm.functions.Function0;

/*
 * Stand-in for Material 3's DropdownMenuItem: a clickable
 * item node with its leading icon, text and trailing icon; defaults bit 2 modifier, bit 5 enabled.
 */
public final class ControlLayouts {
    private ControlLayouts() {
    }

    public static void controlLayout(ProfileScheme text, Function0 onClick, ModifierChain modifier, BinaryCallback leadingIcon, BinaryCallback trailingIcon, boolean enabled, InteractionSpec colors, ClickHandler contentPadding, ComposeContext composer, int changed, int defaults) {
        UiNode node = Emit.begin(composer, 1826340448, "MenuItem", (defaults & 4) != 0 ? null : modifier);
        node.onClick = onClick;
        node.enabled = (defaults & 32) != 0 || enabled;
        Emit.slot(composer, 1, leadingIcon);
        Emit.slot(composer, 2, text);
        Emit.slot(composer, 3, trailingIcon);
        Emit.end(composer);
    }
}
