package unnamed;

/* Stand-in for Compose's RememberObserver: d remembered, c forgotten, e abandoned. */
public interface RememberObserver {
    void onForgotten();

    void onRemembered();

    void onAbandoned();
}
