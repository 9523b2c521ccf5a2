package unnamed;

/* Stand-in for Compose's AlignmentLine (renamed AlignmentKey); compile-only. */
public abstract class AlignmentKey {
}
