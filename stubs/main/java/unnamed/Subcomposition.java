package unnamed;

/* Stand-in for a value a restarted library composable takes (renamed Subcomposition); compile-only. */
public final class Subcomposition {
}
