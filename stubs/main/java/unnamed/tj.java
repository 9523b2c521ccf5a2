package unnamed;

/*
 * Stand-in for a ComposeUiNode setter (SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier) under its minified name tj: which node property it sets.
 */
public final class tj {
    public static final int MEASURE_POLICY = 0;
    public static final int LOCALS = 1;
    public static final int KEY_HASH = 2;
    public static final int MODIFIER = 3;

    public static final tj setMeasurePolicy = new tj(MEASURE_POLICY);
    public static final tj setLocals = new tj(LOCALS);
    public static final tj setKeyHash = new tj(KEY_HASH);
    public static final tj setModifier = new tj(MODIFIER);

    public final int property;

    private tj(int property) {
        this.property = property;
    }
}
