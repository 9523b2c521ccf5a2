package unnamed;

/* Stand-in for a value a restarted library composable takes (renamed SlotData); compile-only. */
public final class SlotData {
}
