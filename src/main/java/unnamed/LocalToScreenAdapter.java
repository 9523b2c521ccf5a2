package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that writes the host's local-to-screen transform into the given matrix.
 */
public final class LocalToScreenAdapter extends FunctionReferenceImpl implements Function1 {
    public final LegacyPlatformTextInputNode host;

    public LocalToScreenAdapter(LegacyPlatformTextInputNode host) {
        super(1, LegacyPlatformTextInputServiceAdapter.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.host = host;
    }

    @Override
    public final Object invoke(Object matrixHolder) {
        float[] matrix = ((GraphicsMatrix) matrixHolder).a;
        LayoutCoordinates coordinates = (LayoutCoordinates) host.v.getValue();
        // The matrix is only written while coordinates exist and U() holds; otherwise it is left
        // unchanged.
        if (coordinates != null && coordinates.U()) {
            coordinates.D(matrix);
        }
        // The result is always UnitHolder.a.
        return UnitHolder.a;
    }
}
