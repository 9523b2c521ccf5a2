package unnamed;

/* Stand-in for a value a restarted library composable takes (renamed Layout2); compile-only. */
public final class Layout2 {
}
