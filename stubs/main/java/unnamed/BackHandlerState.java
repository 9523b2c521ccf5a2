package unnamed;

/* Stand-in for activity-compose's BackHandler callback: a back press runs the latest onBack. */
public final class BackHandlerState extends OnBackPressedCallback {
    public final MutableState currentOnBack;

    public BackHandlerState(boolean enabled, MutableState currentOnBack) {
        super(enabled);
        this.currentOnBack = currentOnBack;
    }

    @Override
    public void handleOnBackPressed() {
        Lambdas.invoke0(currentOnBack.getValue());
    }
}
