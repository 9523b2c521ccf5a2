/*
 * Stores the arguments of one SelectionDrawing.drawMagnifier call in six fields fixed at
 * construction; invoke treats its first argument as the ComposeContext, ignores the second, and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* The magnifier's restart lambda (SelectionDrawing.drawMagnifier): the magnifier again with the same arguments. */
public final class MagnifierUpdate implements Function2 {
    public final ViewerState state;
    public final int pageIndex;
    public final float touchX;
    public final float touchY;
    public final UiModifier modifier;
    public final int changed;

    public MagnifierUpdate(ViewerState state, int pageIndex, float touchX, float touchY, UiModifier modifier, int changed) {
        this.state = state;
        this.pageIndex = pageIndex;
        this.touchX = touchX;
        this.touchY = touchY;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set in the stored changed flags, and the result passes through
        // CollectionUtils.updateChangedFlags before drawMagnifier receives it; the other arguments
        // go through exactly as stored.
        SelectionDrawing.drawMagnifier(state, pageIndex, touchX, touchY, modifier, (ComposeContext) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
