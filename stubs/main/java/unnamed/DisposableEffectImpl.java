package unnamed;

import kotlin.jvm.functions.Function1;

/*
 * Stand-in for Compose's DisposableEffectImpl: remembered, it runs
 * the effect on a DisposableEffectScope; forgotten, it disposes the result.
 */
public final class DisposableEffectImpl implements RememberObserver {
    public final Function1 effect;
    private DisposableEffectResult onDispose;

    public DisposableEffectImpl(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void d() {
        onDispose = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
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
