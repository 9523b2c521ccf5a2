package unnamed;

/* Stand-in for Compose's PopupLayout (minified i31): a view in its window manager t; disposeComposition (f); compile-only. */
import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class i31 extends FrameLayout {
    public WindowManager t;

    public i31(Context context) {
        super(context);
    }

    public abstract void f();
}
