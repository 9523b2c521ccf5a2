/*
 * Wraps an arity-one function reference that fills a caller-supplied matrix with the screen
 * transform of the host node's current layout coordinates.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LocalToScreenAdapter extends FunctionReferenceImpl implements Function1 {
    public final LegacyPlatformTextInputNode host;

    public LocalToScreenAdapter(LegacyPlatformTextInputNode host) {
        super(1, LegacyPlatformTextInputServiceAdapter.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.host = host;
    }

    @Override
    public final Object invoke(Object matrixHolder) {
        float[] matrix = ((GraphicsMatrix) matrixHolder).values;
        LayoutCoordinates coordinates = (LayoutCoordinates) host.layoutCoordinates.getValue();
        // When the coordinates are absent or detached, the matrix is left exactly as passed in, so
        // the caller keeps whatever values it already held.
        if (coordinates != null && coordinates.isAttached()) {
            coordinates.transformToScreen(matrix);
        }
        // The result is always Unit.
        return kotlin.Unit.INSTANCE;
    }
}
