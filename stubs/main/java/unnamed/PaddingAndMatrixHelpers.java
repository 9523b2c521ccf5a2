package unnamed;

/*
 * Stand-in for the holder PaddingAndMatrixHelpers: foundation's padding(all) and safe-drawing padding,
 * and Compose's 4x4 column-major matrix helpers preConcat and preTranslate.
 */
public final class PaddingAndMatrixHelpers {
    private PaddingAndMatrixHelpers() {
    }

    public static final ComposeModifier padding(ComposeModifier modifier, float all) {
        return modifier.then(new ModifierElement("padding(" + all + ")"));
    }

    public static final ComposeModifier safeDrawingPadding(ComposeModifier modifier) {
        return modifier.then(new ModifierElement("safeDrawingPadding"));
    }

    /** matrix = other * matrix */
    public static final void preConcat(float[] matrix, float[] other) {
        float[] result = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) {
                    sum += matrix[k * 4 + row] * other[column * 4 + k];
                }
                result[column * 4 + row] = sum;
            }
        }
        System.arraycopy(result, 0, matrix, 0, 16);
    }

    /** Prepends a translation by (x, y) to matrix, using temp as scratch. */
    public static final void preTranslate(float[] matrix, float x, float y, float[] temp) {
        java.util.Arrays.fill(temp, 0.0F);
        temp[0] = 1.0F;
        temp[5] = 1.0F;
        temp[10] = 1.0F;
        temp[15] = 1.0F;
        temp[12] = x;
        temp[13] = y;
        preConcat(matrix, temp);
    }
}
