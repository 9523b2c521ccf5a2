package unnamed;

/* Stand-in for a Compose value TextFlowLayout's kind 10 is built with; compile-only. */
public final class DefaultLocks {
}
