package unnamed;

/* Stand-in for the visit target (minified fg1) TargetMatcher compares by identity; compile-only. */
public final class fg1 {
}
