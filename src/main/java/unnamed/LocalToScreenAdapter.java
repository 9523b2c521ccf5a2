package unnamed;

/**
 * One-argument function that writes the host's local-to-screen transform into the given matrix.
 */
public final class LocalToScreenAdapter extends m60 implements x50 {
    public final yi0 host;

    public LocalToScreenAdapter(yi0 host) {
        super(1, nd0.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.host = host;
    }

    @Override
    public final Object i(Object matrixHolder) {
        float[] matrix = ((mn0) matrixHolder).a;
        pf0 coordinates = (pf0) host.v.getValue();
        // The matrix is only written while coordinates exist and U() holds; otherwise it is left
        // unchanged.
        if (coordinates != null && coordinates.U()) {
            coordinates.D(matrix);
        }
        // The result is always ev1.a.
        return ev1.a;
    }
}
