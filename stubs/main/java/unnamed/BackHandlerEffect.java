package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in for activity-compose's BackHandler SideEffect: the callback takes the latest enabled flag. */
public final class BackHandlerEffect implements Function0 {
    public final BackHandlerState state;
    public final boolean enabled;

    public BackHandlerEffect(BackHandlerState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        state.setEnabled(enabled);
        return kotlin.Unit.INSTANCE;
    }
}
