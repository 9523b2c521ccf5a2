package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/* Stand-in for Compose's DrawScope over a platform canvas: translate moves what is drawn next; drawRect fills a rect. */
public class DrawScope {
    public final Canvas canvas;

    public DrawScope(Canvas canvas) {
        this.canvas = canvas;
    }

    public void translate(float left, float top) {
        canvas.translate(left, top);
    }

    /** drawRect(color, topLeft, size), given the rect's edges. */
    public void drawRect(long color, float left, float top, float right, float bottom) {
        Paint paint = new Paint();
        paint.setColor(Colors.toArgb(color));
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /** drawPath with the R8 default mask, as vector images call it; they are not drawn here. */
    public static void drawPath(DrawScope scope, PathWrapper path, PaintBrush brush, float alpha, StrokeSpec style, Object colorFilter, int mask) {
        throw new UnsupportedOperationException("vector images are not drawn by the Compose stand-in");
    }
}
