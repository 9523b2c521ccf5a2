package unnamed;

/* SelectionDrawing.fullSizeLayer's restart lambda: the layer again with the same provider. */
public final class FullSizeLayerUpdate implements Lambda2 {
    public final Func0 provider;
    public final int changed;

    public FullSizeLayerUpdate(Func0 provider, int changed) {
        this.provider = provider;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        SelectionDrawing.fullSizeLayer(provider, (ComposeContext) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
