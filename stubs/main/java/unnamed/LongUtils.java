package unnamed;

import android.view.View;
import android.view.ViewParent;

/* Stand-in for merged helpers: the view-tree parent walk BackHandler uses, Icons.Outlined.Share's lazily built icon, WindowInsetsCompat.Type.indexOf and Kotlin's Long equality. */
public final class LongUtils {
    public static VectorIcon shareIcon;

    private LongUtils() {
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    /** WindowInsetsCompat.Type.indexOf: the slot of a one-bit inset type, 1 to 0 up to 512 to 9. */
    public static int bitIndex(int type) {
        return Integer.numberOfTrailingZeros(type);
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
