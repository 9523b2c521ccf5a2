package unnamed;

/* Stand-in for Compose's Alignment constants and ComposeUiNode setters (renamed UiConstants). */
public final class UiConstants {
    public static final ud topStart = new ud("TopStart", -1.0F, -1.0F);
    public static final ud topCenter = new ud("TopCenter", 0.0F, -1.0F);
    public static final ud topEnd = new ud("TopEnd", 1.0F, -1.0F);
    public static final ud centerStart = new ud("CenterStart", -1.0F, 0.0F);
    public static final ud center = new ud("Center", 0.0F, 0.0F);
    public static final ud centerEnd = new ud("CenterEnd", 1.0F, 0.0F);
    public static final ud bottomStart = new ud("BottomStart", -1.0F, 1.0F);
    public static final ud bottomCenter = new ud("BottomCenter", 0.0F, 1.0F);
    public static final ud bottomEnd = new ud("BottomEnd", 1.0F, 1.0F);
    public static final ud start = new ud("Start", -1.0F, 0.0F);
    public static final ud centerHorizontally = new ud("CenterHorizontally", 0.0F, 0.0F);
    public static final ud top = new ud("Top", 0.0F, -1.0F);

    public static final tj measurePolicySetter = tj.setMeasurePolicy;
    public static final tj localMapSetter = tj.setLocals;
    public static final tj keyHashSetter = tj.setKeyHash;
    public static final tj modifierSetter = tj.setModifier;

    private UiConstants() {
    }
}
