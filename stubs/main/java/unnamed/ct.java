package unnamed;

/*
 * Stand-in for Compose's DisposableEffectImpl under its minified name ct: remembered, it runs
 * the effect on a DisposableEffectScope; forgotten, it disposes the result.
 */
public final class ct implements w61 {
    public final x50 effect;
    private dt onDispose;

    public ct(x50 effect) {
        this.effect = effect;
    }

    @Override
    public void d() {
        onDispose = (dt) effect.i(DisposableEffectScope.INSTANCE);
    }

    @Override
    public void c() {
        dt result = onDispose;
        onDispose = null;
        if (result != null) {
            result.a();
        }
    }

    @Override
    public void e() {
    }
}
