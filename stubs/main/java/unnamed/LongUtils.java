package unnamed;

import android.view.View;
import android.view.ViewParent;

/* Stand-in for helpers the minifier merged under the name LongUtils: the view-tree parent walk BackHandler uses and Icons.Outlined.Share's lazily built icon. */
public final class LongUtils {
    public static VectorIcon shareIcon;

    private LongUtils() {
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
