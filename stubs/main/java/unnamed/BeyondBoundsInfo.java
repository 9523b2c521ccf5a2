package unnamed;

/* Stand-in for foundation's beyond-bounds modifier-local key; compile-only. */
public final class BeyondBoundsInfo {
}
