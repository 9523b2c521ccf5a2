package unnamed;

/* Stand-in for the node visitor interface TargetMatcher implements; compile-only. */
public interface NodeVisitor {
    void visit(VisitEvent event, Object payload);
}
