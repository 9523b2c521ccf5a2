package unnamed;

/* Stand-in for Compose's Composer.Companion. */
public final class ComposerDefaults {
    public static final EmptyState empty = EmptyState.EMPTY;

    private ComposerDefaults() {
    }
}
