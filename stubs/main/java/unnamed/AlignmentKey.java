package unnamed;

/* Stand-in for Compose's AlignmentLine; compile-only. */
public abstract class AlignmentKey {
}
