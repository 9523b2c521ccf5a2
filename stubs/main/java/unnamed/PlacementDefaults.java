package unnamed;

/* Stand-in for Compose's DefaultLayerBlock: a layer block that sets nothing. */
public final class PlacementDefaults {
    public static final Func1 defaultLayerBlock = layer -> kotlin.Unit.INSTANCE;

    private PlacementDefaults() {
    }
}
