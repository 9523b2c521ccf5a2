package unnamed;

/* Stand-in for the visit target TargetMatcher compares by identity; compile-only. */
public final class VisitTarget {
}
