package unnamed;

/* Stand-in for Compose's DisposableEffectResult and its dispose. */
public interface DisposableEffectResult {
    void dispose();
}
