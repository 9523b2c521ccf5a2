package unnamed;

/*
 * Stand-in for the holder NodeSettersAndAlignments: Compose's ComposeUiNode setters (D measure policy, C
 * locals, E key hash, B modifier, and their readable names), Alignment constants, and L,
 * VersionedStyleHolder's value before API 34 (compile-only).
 */
public final class NodeSettersAndAlignments {
    public static final NodePropertySetter D = NodePropertySetter.setMeasurePolicy;
    public static final NodePropertySetter C = NodePropertySetter.setLocals;
    public static final NodePropertySetter E = NodePropertySetter.setKeyHash;
    public static final NodePropertySetter B = NodePropertySetter.setModifier;
    public static final NodePropertySetter setMeasureRule = D;
    public static final NodePropertySetter setLocals = C;
    public static final NodePropertySetter setKeyHash = E;
    public static final NodePropertySetter setModifier = B;
    /** Alignment.TopStart */
    public static final BiasAlignment j = UiConstants.topStart;
    /** Alignment.TopStart, under the name the enter/exit node reads it by */
    public static final BiasAlignment f = UiConstants.topStart;
    /** Alignment.Start */
    public static final BiasAlignment r = UiConstants.start;
    /** Alignment.CenterHorizontally */
    public static final BiasAlignment s = UiConstants.centerHorizontally;
    /** Alignment.Top */
    public static final BiasAlignment topAlignment = UiConstants.top;
    public static final VersionedStyleValue L = new VersionedStyleValue();

    private NodeSettersAndAlignments() {
    }
}
