package unnamed;

/* Stand-in for Compose's Alignment constants and ComposeUiNode setters. */
public final class UiConstants {
    public static final BiasAlignment topStart = new BiasAlignment("TopStart", -1.0F, -1.0F);
    public static final BiasAlignment topCenter = new BiasAlignment("TopCenter", 0.0F, -1.0F);
    public static final BiasAlignment topEnd = new BiasAlignment("TopEnd", 1.0F, -1.0F);
    public static final BiasAlignment centerStart = new BiasAlignment("CenterStart", -1.0F, 0.0F);
    public static final BiasAlignment center = new BiasAlignment("Center", 0.0F, 0.0F);
    public static final BiasAlignment centerEnd = new BiasAlignment("CenterEnd", 1.0F, 0.0F);
    public static final BiasAlignment bottomStart = new BiasAlignment("BottomStart", -1.0F, 1.0F);
    public static final BiasAlignment bottomCenter = new BiasAlignment("BottomCenter", 0.0F, 1.0F);
    public static final BiasAlignment bottomEnd = new BiasAlignment("BottomEnd", 1.0F, 1.0F);
    /**
     * In Compose, Start, CenterHorizontally and Top are one-axis alignments; here they are
     * two-axis BiasAlignments with the other bias 0.
     */
    public static final BiasAlignment start = new BiasAlignment("Start", -1.0F, 0.0F);
    public static final BiasAlignment centerHorizontally = new BiasAlignment("CenterHorizontally", 0.0F, 0.0F);
    public static final BiasAlignment top = new BiasAlignment("Top", 0.0F, -1.0F);

    public static final NodePropertySetter measurePolicySetter = NodePropertySetter.setMeasurePolicy;
    public static final NodePropertySetter localMapSetter = NodePropertySetter.setLocals;
    public static final NodePropertySetter keyHashSetter = NodePropertySetter.setKeyHash;
    public static final NodePropertySetter modifierSetter = NodePropertySetter.setModifier;

    private UiConstants() {
    }
}
