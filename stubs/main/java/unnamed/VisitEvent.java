package unnamed;

/* Stand-in for the visit event an NodeVisitor visitor receives; compile-only. */
public final class VisitEvent {
}
