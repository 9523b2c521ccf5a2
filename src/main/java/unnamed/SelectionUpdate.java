/*
 * Captures the five arguments of one drawSelectionHandles call; invoke casts its first argument to
 * ComposeContext, repeats the call with them, ignores the second argument and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* The page composable's restart lambda (SelectionDrawing.drawSelectionHandles): the page again with the same arguments. */
public final class SelectionUpdate implements Function2 {
    public final ViewerState state;
    public final int pageIndex;
    public final float zoom;
    public final TextSelection selection;
    public final int changed;

    public SelectionUpdate(ViewerState state, int pageIndex, float zoom, TextSelection selection, int changed) {
        this.state = state;
        this.pageIndex = pageIndex;
        this.zoom = zoom;
        this.selection = selection;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // pageIndex and zoom are passed as captured, so a repeat draws the same page at the same
        // zoom; changed gets bit 1 set before CollectionUtils.updateChangedFlags.
        SelectionDrawing.drawSelectionHandles(state, pageIndex, zoom, selection, (ComposeContext) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
