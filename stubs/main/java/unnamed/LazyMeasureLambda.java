package unnamed;

/* Stand-in for a kind-tagged placement block over a placeable; compile-only: no caller runs it. */
public final class LazyMeasureLambda {
    public final PlacedItem placeable;
    public final byte kind;

    public LazyMeasureLambda(PlacedItem placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }
}
