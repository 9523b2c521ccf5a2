package unnamed;

/* Stand-in for a value a restarted content layout takes; compile-only. */
public final class ContentPaint {
}
