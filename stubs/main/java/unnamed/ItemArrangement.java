package unnamed;

/* Stand-in for a value a restarted library composable takes (renamed ItemArrangement); compile-only. */
public final class ItemArrangement {
}
