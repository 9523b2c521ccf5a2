package unnamed;

/* Stand-in for Compose text's TextLayout direction lookup; compile-only: no text is laid out here. */
import android.text.TextDirectionHeuristic;

public final class TextDirectionUtils {
    private TextDirectionUtils() {
    }

    public static TextDirectionHeuristic heuristicFor(int textDirection) {
        throw new UnsupportedOperationException("text is not laid out by the Compose stand-in");
    }
}
