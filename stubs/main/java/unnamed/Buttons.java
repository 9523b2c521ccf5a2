package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in for Material 3's buttons (Button, TextButton, IconButton): a clickable node around its content. */
public final class Buttons {
    private Buttons() {
    }

    /** A button node; content is a RowScope lambda, or for IconButton a plain one. */
    static void button(String kind, Object onClick, Object modifier, boolean enabled, Object content, Composer composer) {
        UiNode node = Emit.begin(composer, kind.hashCode(), kind, modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        if ("IconButton".equals(kind)) {
            Emit.slot(composer, 1, content);
        } else {
            Emit.scopedSlot(composer, 1, RowLayoutScope.INSTANCE, content);
        }
        Emit.end(composer);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, content); defaults bit 1 modifier, bit 2 enabled. */
    public static final void textButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, ComposeContext composer, int changed, int defaults) {
        button("TextButton", onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** IconButton(onClick, modifier, enabled, content); defaults bit 1 modifier, bit 2 enabled. */
    public static final void iconButton(Object onClick, UiModifier modifier, boolean enabled, Object content, Composer composer, int changed, int defaults) {
        button("IconButton", onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled, content, composer);
    }
}
