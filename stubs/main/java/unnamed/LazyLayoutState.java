package unnamed;

/* Stand-in for foundation's LazyListState as the beyond-bounds node reads it: its layout info; compile-only. */
public abstract class LazyLayoutState {
    public abstract LazyListLayoutInfo getLayoutInfo();
}
