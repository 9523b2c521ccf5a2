package unnamed;

import android.graphics.Canvas;

/* Stand-in for Compose's DrawScope over a platform canvas: translate moves what is drawn next. */
public class DrawScope {
    public final Canvas canvas;

    public DrawScope(Canvas canvas) {
        this.canvas = canvas;
    }

    public void translate(float left, float top) {
        canvas.translate(left, top);
    }
}
