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

    /** drawPath with the R8 default mask, as vector images call it; they are not drawn here. */
    public static void drawPath(DrawScope scope, PathWrapper path, PaintBrush brush, float alpha, StrokeSpec style, Object colorFilter, int mask) {
        throw new UnsupportedOperationException("vector images are not drawn by the Compose stand-in");
    }
}
