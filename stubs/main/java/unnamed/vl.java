package unnamed;

/* Stand-in for Compose's Composer.Companion under its minified name vl (a = Empty). */
public final class vl {
    public static final EmptyState a = EmptyState.EMPTY;

    private vl() {
    }
}
