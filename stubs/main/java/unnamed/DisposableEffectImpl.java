package unnamed;

/*
 * Stand-in for Compose's DisposableEffectImpl: remembered, it runs
 * the effect on a DisposableEffectScope; forgotten, it disposes the result.
 */
public final class DisposableEffectImpl implements RememberObserver {
    public final Lambda1 effect;
    private DisposableEffectResult onDispose;

    public DisposableEffectImpl(Lambda1 effect) {
        this.effect = effect;
    }

    @Override
    public void d() {
        onDispose = (DisposableEffectResult) effect.i(DisposableEffectScope.INSTANCE);
    }

    @Override
    public void c() {
        DisposableEffectResult result = onDispose;
        onDispose = null;
        if (result != null) {
            result.a();
        }
    }

    @Override
    public void e() {
    }
}
