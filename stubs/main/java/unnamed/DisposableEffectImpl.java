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
    public void onRemembered() {
        onDispose = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
    }

    @Override
    public void onForgotten() {
        DisposableEffectResult result = onDispose;
        onDispose = null;
        if (result != null) {
            result.dispose();
        }
    }

    @Override
    public void onAbandoned() {
    }
}
