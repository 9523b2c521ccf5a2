package unnamed;

/* Stand-in for foundation's beyond-bounds modifier-local key (renamed BeyondBoundsInfo); compile-only. */
public final class BeyondBoundsInfo {
}
