package unnamed;

/*
 * Stand-in for the holder NodeSettersAndAlignments: Compose's ComposeUiNode setters (measure policy,
 * locals, key hash, modifier, and their other names), Alignment constants, and
 * VersionedStyleHolder's value before API 34 (compile-only).
 */
public final class NodeSettersAndAlignments {
    public static final NodePropertySetter setMeasurePolicy = NodePropertySetter.setMeasurePolicy;
    public static final NodePropertySetter setResolvedCompositionLocals = NodePropertySetter.setLocals;
    public static final NodePropertySetter setCompositeKeyHash = NodePropertySetter.setKeyHash;
    public static final NodePropertySetter setNodeModifier = NodePropertySetter.setModifier;
    public static final NodePropertySetter setMeasureRule = setMeasurePolicy;
    public static final NodePropertySetter setLocals = setResolvedCompositionLocals;
    public static final NodePropertySetter setKeyHash = setCompositeKeyHash;
    public static final NodePropertySetter setModifier = setNodeModifier;
    /** Alignment.TopStart */
    public static final BiasAlignment topStart = UiConstants.topStart;
    /** Alignment.TopStart, under the name the enter/exit node reads it by */
    public static final BiasAlignment enterExitDefaultAlignment = UiConstants.topStart;
    /** Alignment.Start */
    public static final BiasAlignment start = UiConstants.start;
    /** Alignment.CenterHorizontally */
    public static final BiasAlignment centerHorizontally = UiConstants.centerHorizontally;
    /** Alignment.Top */
    public static final BiasAlignment topAlignment = UiConstants.top;
    public static final VersionedStyleValue styleValueBeforeApi34 = new VersionedStyleValue();

    private NodeSettersAndAlignments() {
    }
}
