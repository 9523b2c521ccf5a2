package unnamed;

/* Stand-in for the item provider the lazy beyond-bounds node holds: its list state; compile-only. */
public final class ScrollPosition {
    public LazyLayoutState listState;
}
