package unnamed;

/* Stand-in for Compose's DisposableEffectResult (a is dispose). */
public interface DisposableEffectResult {
    void dispose();
}
