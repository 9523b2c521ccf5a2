package unnamed;

/*
 * Stand-in for the minified holder o2: Compose's ComposeUiNode setters (D measure policy, C
 * locals, E key hash, B modifier, and their readable names), Alignment constants, and L,
 * VersionedStyleHolder's value before API 34 (compile-only).
 */
public final class o2 {
    public static final tj D = tj.setMeasurePolicy;
    public static final tj C = tj.setLocals;
    public static final tj E = tj.setKeyHash;
    public static final tj B = tj.setModifier;
    public static final tj setMeasureRule = D;
    public static final tj setLocals = C;
    public static final tj setKeyHash = E;
    public static final tj setModifier = B;
    /** Alignment.TopStart */
    public static final ud j = UiConstants.topStart;
    /** Alignment.TopStart, under the name the enter/exit node reads it by */
    public static final ud f = UiConstants.topStart;
    /** Alignment.Start */
    public static final ud r = UiConstants.start;
    /** Alignment.CenterHorizontally */
    public static final ud s = UiConstants.centerHorizontally;
    /** Alignment.Top */
    public static final ud topAlignment = UiConstants.top;
    public static final nr L = new nr();

    private o2() {
    }
}
