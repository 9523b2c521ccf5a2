package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/* Stand-in for Compose's AndroidComposeView: the view that owns the root node. */
public final class GbkString extends FrameLayout {
    private final RootNode root;
    private HostViewContext composeViewContext;
    private boolean incrementedDuringInit;
    private FrameEndScheduler frameEndScheduler;

    public GbkString(Context context, HostViewContext viewContext) {
        super(context);
        this.composeViewContext = viewContext;
        this.root = new RootNode(this);
    }

    public final RootNode getRoot() {
        return root;
    }

    public final View getView() {
        return this;
    }

    public final void setComposeViewContext(HostViewContext viewContext) {
        this.composeViewContext = viewContext;
    }

    public final void setComposeViewContextIncrementedDuringInit$ui(boolean incremented) {
        this.incrementedDuringInit = incremented;
    }

    public final void setFrameEndScheduler$ui(FrameEndScheduler scheduler) {
        this.frameEndScheduler = scheduler;
    }
}
