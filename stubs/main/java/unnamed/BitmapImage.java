/* Stand-in for Compose's ImageBitmap on Android (AndroidImageBitmap): a platform Bitmap drawn by the UI. */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
