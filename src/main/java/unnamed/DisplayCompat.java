/*
 * Thin static wrappers over Android framework calls for text cursors, blend color filters, render
 * nodes, force-dark and system bar contrast. Each one forwards its arguments straight to the
 * platform method.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;

public abstract class DisplayCompat {
    /**
     * Treats the text from 0 to offset as a left-to-right context and asks for the cursor position
     * after limit, which is cursor option 0, CURSOR_AFTER.
     */
    public static int nextTextRunCursor(TextPaint paint, CharSequence text, int offset, int limit) {
        return paint.getTextRunCursor(text, 0, offset, false, limit, 0);
    }

    public static BlendModeColorFilter createBlendFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void noop() {
    }

    public static void setNodeScaleY(RenderNode node, float scale) {
        node.setScaleY(scale);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Uses the same context as nextTextRunCursor, but cursor option 2, CURSOR_BEFORE, asks for the
     * position before limit.
     */
    public static int previousTextRunCursor(TextPaint paint, CharSequence text, int offset, int limit) {
        return paint.getTextRunCursor(text, 0, offset, false, limit, 2);
    }

    public static void setNodeElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
