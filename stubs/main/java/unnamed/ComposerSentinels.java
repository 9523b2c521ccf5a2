package unnamed;

/* Stand-in for Compose's Composer.Companion (renamed ComposerSentinels). */
public final class ComposerSentinels {
    public static final EmptyState EMPTY = EmptyState.EMPTY;

    private ComposerSentinels() {
    }
}
