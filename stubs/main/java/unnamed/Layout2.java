package unnamed;

/* Stand-in for a value a restarted library composable takes; compile-only. */
public final class Layout2 {
}
