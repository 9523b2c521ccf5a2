package unnamed;

/*
 * Stand-in for activity-compose's BackHandler DisposableEffect (kind 1): the callback is added to
 * the dispatcher for the lifecycle owner, and removed when the effect leaves.
 */
public final class BackHandlerRegistration implements BlockFn {
    public final OnBackPressedDispatcher dispatcher;
    public final LifecycleOwner lifecycleOwner;
    public final BackHandlerState state;
    public final byte kind;

    public BackHandlerRegistration(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycleOwner, BackHandlerState state, byte kind) {
        this.dispatcher = dispatcher;
        this.lifecycleOwner = lifecycleOwner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object disposableEffectScope) {
        dispatcher.addCallback(lifecycleOwner, state);
        return (DisposableEffectResult) state::remove;
    }
}
