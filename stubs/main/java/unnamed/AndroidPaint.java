package unnamed;

import android.graphics.Paint;

/* Stand-in for Compose's AndroidPaint: internalPaint is the platform paint. */
public final class AndroidPaint {
    public final Paint internalPaint;

    public AndroidPaint(Paint paint) {
        this.internalPaint = paint;
    }
}
