/*
 * Holds the arguments of one drawSelectionRange call, so invoking it with a composer makes that
 * call again; the second argument is never read, and the result is always Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* The selection handles' restart lambda (SelectionDrawing.drawSelectionRange; kinds 0..2 are its three exits). */
public final class SelectionRangeUpdate implements Function2 {
    public final ViewerState state;
    public final TextSelection selection;
    public final int changed;
    public final byte kind;

    public SelectionRangeUpdate(ViewerState state, TextSelection selection, int changed, byte kind) {
        this.state = state;
        this.selection = selection;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The state and selection are the ones captured at construction, and the saved flags get
        // bit 1 set before CollectionUtils.updateChangedFlags.
        SelectionDrawing.drawSelectionRange(state, selection, (ComposeContext) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
