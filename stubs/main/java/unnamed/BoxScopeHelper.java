package unnamed;

/* Stand-in for foundation's BoxScopeInstance (renamed BoxScopeHelper), with the node setters and alignments Box uses. */
public final class BoxScopeHelper {
    public static final BoxScopeHelper INSTANCE = new BoxScopeHelper();
    public static final ud topStart = UiConstants.topStart;
    public static final ud center = UiConstants.center;
    public static final ud imageAlignment = UiConstants.center;
    public static final tj setMeasurePolicy = tj.setMeasurePolicy;
    public static final tj setLocalMap = tj.setLocals;
    public static final tj setKeyHash = tj.setKeyHash;
    public static final tj setModifier = tj.setModifier;

    private BoxScopeHelper() {
    }

    /** Modifier.matchParentSize() */
    public UiModifier matchParentSize() {
        return new ModifierElement("matchParentSize");
    }

    /** Modifier.align(alignment) */
    public UiModifier align(AlignRule alignment) {
        return new ModifierElement("align(" + alignment + ")");
    }
}
