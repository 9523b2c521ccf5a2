package unnamed;

/* Stand-in for the owner (minified rs) a suspend pointer-input element compares by identity; compile-only. */
public final class rs {
}
