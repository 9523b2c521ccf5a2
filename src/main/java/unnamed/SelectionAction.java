package unnamed;

import kotlin.jvm.functions.Function0;

/*
 * The selection bar's Copy (kind 25): the selected text goes on the clipboard; where the system
 * shows no confirmation of its own, a message says so. Then the selection is cleared.
 */
public final class SelectionAction implements Function0 {
    public final ViewerState state;
    public final PdfDocumentLoader loader;
    public final byte kind;

    public SelectionAction(ViewerState state, PdfDocumentLoader loader, byte kind) {
        this.state = state;
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        TextSelection selection = state.getSelection();
        if (selection != null) {
            if (!loader.copyToClipboard(selection.text)) {
                state.messages.show("Copied");
            }
            state.clearSelection();
        }
        return kotlin.Unit.INSTANCE;
    }
}
