package unnamed;

/* Stand-in for Compose text's Spanned.hasSpan. */
import android.text.Spanned;

public final class SpanUtils {
    private SpanUtils() {
    }

    public static boolean hasSpan(Spanned spanned, Class type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }
}
