package unnamed;

/* Stand-in for a value a restarted content layout takes (renamed ContentPaint); compile-only. */
public final class ContentPaint {
}
