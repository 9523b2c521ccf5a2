package unnamed;

/* Stand-in for foundation's BoxScopeInstance, with the node setters and alignments Box uses. */
public final class BoxScopeHelper {
    public static final BoxScopeHelper INSTANCE = new BoxScopeHelper();
    public static final BiasAlignment topStart = UiConstants.topStart;
    public static final BiasAlignment center = UiConstants.center;
    public static final BiasAlignment imageAlignment = UiConstants.center;
    public static final NodePropertySetter setMeasurePolicy = NodePropertySetter.setMeasurePolicy;
    public static final NodePropertySetter setLocalMap = NodePropertySetter.setLocals;
    public static final NodePropertySetter setKeyHash = NodePropertySetter.setKeyHash;
    public static final NodePropertySetter setModifier = NodePropertySetter.setModifier;

    private BoxScopeHelper() {
    }

    /** Modifier.matchParentSize() */
    public UiModifier matchParentSize() {
        // Unlike BoxScope's Modifier extension, this takes no receiver modifier, so it chains
        // nothing.
        return new ModifierElement("matchParentSize");
    }

    /** Modifier.align(alignment) */
    public UiModifier align(AlignRule alignment) {
        // The same holds for align.
        return new ModifierElement("align(" + alignment + ")");
    }
}
