package unnamed;

/* Stand-in for Compose's Composer.Companion and its Empty. */
public final class ComposerCompanion {
    public static final EmptyState empty = EmptyState.EMPTY;

    private ComposerCompanion() {
    }
}
