/*
 * Unlike Compose's MeasurePolicy, an interface, this measures nothing and only names a node kind.
 */
package unnamed;

/* Stand-in for Compose's MeasurePolicy. */
public class MeasureRule extends LayoutPolicy {
    public MeasureRule() {
        super("Layout");
    }

    public MeasureRule(String kind) {
        super(kind);
    }
}
