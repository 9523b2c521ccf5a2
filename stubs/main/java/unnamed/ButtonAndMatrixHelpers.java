package unnamed;
import android.graphics.Matrix;
import kotlin.jvm.functions.Function0;

/*
 * Stand-in for a holder of Material 3's Button, Arrangement.Top, a null
 * marker and Compose's Matrix.setFrom for an android Matrix.
 */
public final class ButtonAndMatrixHelpers {
    public static final Arrangement arrangementTop = Arrangement.Top;
    public static final Object nullMarker = new Object();

    private ButtonAndMatrixHelpers() {
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content); defaults bit 1 modifier, bit 2 enabled. */
    public static final void button(Function0 onClick, ComposeModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, Composer composer, int changed, int defaults) {
        Buttons.button("Button", onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** Matrix.setFrom(android Matrix): the 3x3 values into a 4x4 column-major matrix. */
    public static final void setFrom(Matrix matrix, float[] target) {
        float[] v = new float[9];
        matrix.getValues(v);
        target[0] = v[Matrix.MSCALE_X];
        target[1] = v[Matrix.MSKEW_Y];
        target[2] = 0.0F;
        target[3] = v[Matrix.MPERSP_0];
        target[4] = v[Matrix.MSKEW_X];
        target[5] = v[Matrix.MSCALE_Y];
        target[6] = 0.0F;
        target[7] = v[Matrix.MPERSP_1];
        target[8] = 0.0F;
        target[9] = 0.0F;
        target[10] = 1.0F;
        target[11] = 0.0F;
        target[12] = v[Matrix.MTRANS_X];
        target[13] = v[Matrix.MTRANS_Y];
        target[14] = 0.0F;
        target[15] = v[Matrix.MPERSP_2];
    }
}
