package unnamed;

import android.view.View;

/* Stand-in for Compose's root LayoutNode: the top of the recorded screen, owned by its view. */
public final class RootNode extends UiNode {
    public final View view;

    public RootNode(View view) {
        super("Root");
        this.view = view;
    }
}
