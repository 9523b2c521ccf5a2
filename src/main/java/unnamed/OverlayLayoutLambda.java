package unnamed;

/*
 * fullSizeLayer's Modifier.layout block (kind 0): places its content where provider says. It is
 * never run, as the stand-in has no layout.
 */
public final class OverlayLayoutLambda implements Func3 {
    public final Func0 provider;
    public final byte kind;

    public OverlayLayoutLambda(Func0 provider, byte kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object measureScope, Object measurable, Object constraints) {
        throw new UnsupportedOperationException("no layout");
    }
}
