package unnamed;

/* Stand-in for Compose's RememberObserver: onRemembered, onForgotten and onAbandoned. */
public interface RememberObserver {
    void onForgotten();

    void onRemembered();

    void onAbandoned();
}
