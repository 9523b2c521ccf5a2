package unnamed;

/* Stand-in for Compose's PopupLayout: a view in its window manager; disposeComposition; compile-only. */
import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class PopupLayout extends FrameLayout {
    public WindowManager windowManager;

    public PopupLayout(Context context) {
        super(context);
    }

    public abstract void disposeComposition();
}
