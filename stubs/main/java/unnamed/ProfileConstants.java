package unnamed;

import kotlin.jvm.functions.Function0;

/*
 * Stand-in for a holder: profileinstaller's
 * profile versions, Material 3's AlertDialog and the window-insets padding pieces messageScreen
 * uses (safeDrawing, windowInsetsPadding), and the app's dialog slot singletons from ScreenLabels.
 */
public final class ProfileConstants {
    /** V015_S */
    public static final byte[] V015_S = {48, 49, 53, 0};
    /** V010_P */
    public static final byte[] V010_P = {48, 49, 48, 0};
    /** V009_O_MR1 */
    public static final byte[] V009_O_MR1 = {48, 48, 57, 0};
    /** V005_O */
    public static final byte[] V005_O = {48, 48, 53, 0};
    /** V001_N */
    public static final byte[] V001_N = {48, 48, 49, 0};
    /** METADATA_V001_N */
    public static final byte[] METADATA_V001_N = {48, 48, 49, 0};
    /** METADATA_V002 */
    public static final byte[] METADATA_V002 = {48, 48, 50, 0};

    public static final ComposableLambdaImpl FILE_INFO = ScreenLabels.FILE_INFO;
    public static final ComposableLambdaImpl GO_TO_PAGE = ScreenLabels.GO_TO_PAGE;
    public static final ComposableLambdaImpl LOCK_ICON = ScreenLabels.LOCK_ICON;
    public static final ComposableLambdaImpl PASSWORD_REQUIRED = ScreenLabels.PASSWORD_REQUIRED;

    private ProfileConstants() {
    }

    /** WindowInsets.safeDrawing */
    public static final ScreenInsets safeDrawing(Composer composer) {
        return ScreenInsets.SAFE_DRAWING;
    }

    /** Modifier.windowInsetsPadding(insets) */
    public static final ComposeModifier windowInsetsPadding(ComposeModifier modifier, ScreenInsets insets) {
        return modifier.then(new ModifierElement("windowInsetsPadding(" + insets + ")"));
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text,
     * shape, four colours, properties); defaults bit 2 modifier. The dialog node holds its slots
     * in M3's order: icon, title, text, then the dismiss and confirm buttons.
     */
    public static final void alertDialog(Function0 onDismissRequest, Object confirmButton, ComposeModifier modifier, Object dismissButton, Object icon, Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties, Composer composer, int changed, int defaults) {
        UiNode node = Emit.begin(composer, -2081346864, "AlertDialog", (defaults & 4) != 0 ? null : modifier);
        node.onDismiss = onDismissRequest;
        Emit.slot(composer, 1, icon);
        Emit.slot(composer, 2, title);
        Emit.slot(composer, 3, text);
        Emit.slot(composer, 4, dismissButton);
        Emit.slot(composer, 5, confirmButton);
        Emit.end(composer);
    }
}
