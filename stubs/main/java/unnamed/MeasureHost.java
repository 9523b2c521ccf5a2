package unnamed;

/* Stand-in for a value a restarted library composable takes (renamed MeasureHost); compile-only. */
public final class MeasureHost {
}
