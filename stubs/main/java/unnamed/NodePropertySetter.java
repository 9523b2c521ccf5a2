package unnamed;

/*
 * Stand-in for a ComposeUiNode setter (SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier): which node property it sets.
 */
public final class NodePropertySetter {
    public static final int MEASURE_POLICY = 0;
    public static final int LOCALS = 1;
    public static final int KEY_HASH = 2;
    public static final int MODIFIER = 3;

    public static final NodePropertySetter setMeasurePolicy = new NodePropertySetter(MEASURE_POLICY);
    public static final NodePropertySetter setLocals = new NodePropertySetter(LOCALS);
    public static final NodePropertySetter setKeyHash = new NodePropertySetter(KEY_HASH);
    public static final NodePropertySetter setModifier = new NodePropertySetter(MODIFIER);

    /**
     * Only tags a property; Compose's setters are functions that set it on a node.
     */
    public final int property;

    private NodePropertySetter(int property) {
        this.property = property;
    }
}
