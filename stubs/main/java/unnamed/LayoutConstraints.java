package unnamed;

/* Stand-in for a value a restarted content layout takes (renamed LayoutConstraints); compile-only. */
public final class LayoutConstraints {
}
