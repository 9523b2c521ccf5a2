package unnamed;

/* Stand-in for a value a restarted library composable takes (renamed SizeLimits); compile-only. */
public final class SizeLimits {
}
