package unnamed;

/* Stand-in for Compose's DisposableEffectScope: the receiver of a DisposableEffect block. */
public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();

    private DisposableEffectScope() {
    }
}
