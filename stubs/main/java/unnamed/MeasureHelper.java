package unnamed;

/* Stand-in for a helper a text-field state builds over its layout-direction source; compile-only. */
public final class MeasureHelper {
    public final DirectionSource source;

    public MeasureHelper(DirectionSource source) {
        this.source = source;
    }
}
