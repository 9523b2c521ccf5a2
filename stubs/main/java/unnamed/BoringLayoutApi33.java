package unnamed;

/* Stand-in for Compose text's API 33 BoringLayout helper, handing the work to the platform. */
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class BoringLayoutApi33 {
    private BoringLayoutApi33() {
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(text, paint, textDir, false, null);
    }
}
