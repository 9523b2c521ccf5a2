package unnamed;

/*
 * A selection handle's drag (kind 0 the start handle, kind 1 the end): with the handle's anchor
 * and the pointer's position on the screen, it moves the selection on its page, and the
 * magnifier shows the page about that point.
 */
public final class HandleDragLambda implements Func2 {
    public final ViewerState state;
    public final int pageIndex;
    public final byte kind;

    public HandleDragLambda(ViewerState state, int pageIndex, byte kind) {
        this.state = state;
        this.pageIndex = pageIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object anchor, Object position) {
        state.handleDrag.setValue(new HandleDrag(pageIndex, (Offset) position));
        SelectionDrawing.updateSelectionHandle(state, pageIndex, (PagePoint) anchor, ((Offset) position).packedValue);
        return kotlin.Unit.INSTANCE;
    }

    /** The finger is lifted: the magnifier goes. */
    public void end() {
        state.handleDrag.setValue(null);
    }
}
