/*
 * Visitor that sets matched to true when a payload is the very same reference as target; the flag
 * never resets.
 */
package unnamed;

public final class TargetMatcher implements NodeVisitor {
    public boolean matched;
    public final VisitTarget target;

    public TargetMatcher(VisitTarget target) {
        this.target = target;
    }

    @Override
    public final void visit(VisitEvent event, Object payload) {
        if (payload == target) {
            matched = true;
        }
    }
}
