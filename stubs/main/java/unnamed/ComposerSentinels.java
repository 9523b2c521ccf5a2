package unnamed;

/* Stand-in for Compose's Composer.Companion. */
public final class ComposerSentinels {
    public static final EmptyState EMPTY = EmptyState.EMPTY;

    private ComposerSentinels() {
    }
}
