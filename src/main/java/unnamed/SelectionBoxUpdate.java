/*
 * Holds every argument of one SelectionDrawing.drawSelectionBox call. When the composition
 * restarts that handle's scope, invoke draws the handle again with the same point, border width,
 * description, anchor and drag callback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* A selection handle's restart lambda (SelectionDrawing.drawSelectionBox; kind 0 with no point yet, kind 1 after drawing). */
public final class SelectionBoxUpdate implements Function2 {
    public final Offset screenPoint;
    public final float borderWidth;
    public final String contentDescription;
    public final Func0 anchor;
    public final Func2 onDrag;
    public final int changed;
    public final byte kind;

    public SelectionBoxUpdate(Offset screenPoint, float borderWidth, String contentDescription, Func0 anchor, Func2 onDrag, int changed, byte kind) {
        this.screenPoint = screenPoint;
        this.borderWidth = borderWidth;
        this.contentDescription = contentDescription;
        this.anchor = anchor;
        this.onDrag = onDrag;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The saved changed flags get bit 1 forced on and pass through updateChangedFlags. The
        // composer is cast to ComposeContext, and the second argument is ignored.
        SelectionDrawing.drawSelectionBox(screenPoint, borderWidth, contentDescription, anchor, onDrag, (ComposeContext) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
