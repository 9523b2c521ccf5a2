package unnamed;

import android.graphics.ColorMatrixColorFilter;

/* Stand-in for Compose's ColorFilter on Android: the platform filter and its matrix. */
public final class ColorMatrixHolder {
    public final ColorMatrixColorFilter filter;
    public float[] colorMatrix;

    public ColorMatrixHolder(ColorMatrixColorFilter filter) {
        this.filter = filter;
    }

    @Override
    public String toString() {
        return "matrix";
    }
}
