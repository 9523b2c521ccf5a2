package unnamed;

/* Stand-in for foundation's LazyListLayoutInfo: the item count; compile-only. */
public final class LazyListLayoutInfo {
    public int itemCount;
}
