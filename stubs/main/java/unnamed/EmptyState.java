package unnamed;

/*
 * Stand-in for Compose's Composer.Empty: the one value a remember slot holds before anything was
 * stored. All its aliases (ComposerCompanion.empty, ComposerSentinels.EMPTY, ComposerDefaults.empty) are this object.
 */
public class EmptyState implements EmptySentinel, EmptyMarker, SentinelValue {
    public static final EmptyState EMPTY = new EmptyState();

    EmptyState() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
