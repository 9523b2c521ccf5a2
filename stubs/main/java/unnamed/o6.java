package unnamed;

import android.graphics.Paint;

/* Stand-in for Compose's AndroidPaint under its minified name o6: a is the platform paint. */
public final class o6 {
    public final Paint a;

    public o6(Paint paint) {
        this.a = paint;
    }
}
