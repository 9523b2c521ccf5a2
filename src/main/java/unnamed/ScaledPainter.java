/*
 * Composable callback that draws scaledContent with the stored scale and palette, passing along
 * the caller's Composer and the flags derived from 391.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScaledPainter implements Function2 {
    public final float scale;
    public final ComposableLambdaImpl palette;

    public ScaledPainter(float scale, ComposableLambdaImpl palette, int unused) {
        this.scale = scale;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object context, Object index) {
        Composer scope = (Composer) context;
        ((Integer) index).getClass();
        int flags = CollectionUtils.updateChangedFlags(391);
        ScaledContent.scaledContent(scale, palette, scope, flags);
        return kotlin.Unit.INSTANCE;
    }
}
