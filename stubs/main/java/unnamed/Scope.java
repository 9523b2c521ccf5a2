package unnamed;

/* Stand-in for a value a restarted library composable takes (renamed Scope); compile-only. */
public final class Scope {
}
