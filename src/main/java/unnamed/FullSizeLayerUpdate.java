/*
 * Calling invoke draws fullSizeLayer again with the provider it captured; the second argument is
 * ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* SelectionDrawing.fullSizeLayer's restart lambda: the layer again with the same provider. */
public final class FullSizeLayerUpdate implements Function2 {
    public final Func0 provider;
    public final int changed;

    public FullSizeLayerUpdate(Func0 provider, int changed) {
        this.provider = provider;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs 1 into the saved flags, then passes them through updateChangedFlags as this call's
        // flags.
        SelectionDrawing.fullSizeLayer(provider, (ComposeContext) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
