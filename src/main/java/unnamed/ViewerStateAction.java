package unnamed;

import kotlin.jvm.functions.Function0;

/*
 * The toolbar's actions on the viewer state: kind 3 clears the selection, kind 4 selects all of
 * the selection's page, kind 5 opens the search bar.
 */
public final class ViewerStateAction implements Function0 {
    public final ViewerState state;
    public final byte kind;

    public ViewerStateAction(ViewerState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                state.clearSelection();
                break;
            case 4:
                state.selectAllOnPage();
                break;
            default:
                state.searchVisible.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
