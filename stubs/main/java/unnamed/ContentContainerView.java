package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/* Stand-in for Compose's AbstractComposeView / ComposeView. */
public class ContentContainerView extends FrameLayout {
    private HostViewContext composeViewContext;

    public ContentContainerView(Context context) {
        super(context);
    }

    /**
     * Compose's AbstractComposeView extends ViewGroup directly; this stub extends FrameLayout.
     */
    public final HostViewContext getComposeViewContext$ui() {
        return composeViewContext;
    }

    public final void setComposeViewContext$ui(HostViewContext viewContext) {
        this.composeViewContext = viewContext;
    }
}
