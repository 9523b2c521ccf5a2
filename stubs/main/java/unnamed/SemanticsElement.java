package unnamed;

/* Stand-in for Compose's AppendedSemanticsElement (Modifier.semantics): runs the block on a receiver and records it. */
public final class SemanticsElement extends ModifierElement {
    public final Object properties;

    public SemanticsElement(Object properties) {
        super("semantics");
        this.properties = properties;
    }

    @Override
    void applyTo(UiNode node) {
        SemanticsScope scope = new SemanticsScope();
        Lambdas.invoke1(properties, scope);
        if (scope.contentDescription != null) {
            node.contentDescription = scope.contentDescription;
        }
        node.props.putAll(scope.props);
    }
}
