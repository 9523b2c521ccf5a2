package unnamed;

import kotlin.jvm.functions.Function0;

/*
 * Stand-in for a holder: profileinstaller's
 * profile versions (J..P), Material 3's AlertDialog (a) and the window-insets padding pieces
 * messageScreen uses (M, U), and the app's dialog slot singletons (k, n, q, r: ScreenLabels).
 */
public final class ProfileConstants {
    /** V015_S */
    public static final byte[] J = {48, 49, 53, 0};
    /** V010_P */
    public static final byte[] K = {48, 49, 48, 0};
    /** V009_O_MR1 */
    public static final byte[] L = {48, 48, 57, 0};
    /** V005_O */
    public static final byte[] M = {48, 48, 53, 0};
    /** V001_N */
    public static final byte[] N = {48, 48, 49, 0};
    /** METADATA_V001_N */
    public static final byte[] O = {48, 48, 49, 0};
    /** METADATA_V002 */
    public static final byte[] P = {48, 48, 50, 0};

    public static final ComposableLambdaImpl k = ScreenLabels.FILE_INFO;
    public static final ComposableLambdaImpl n = ScreenLabels.GO_TO_PAGE;
    public static final ComposableLambdaImpl q = ScreenLabels.LOCK_ICON;
    public static final ComposableLambdaImpl r = ScreenLabels.PASSWORD_REQUIRED;

    private ProfileConstants() {
    }

    /** WindowInsets.safeDrawing */
    public static final ScreenInsets M(Composer composer) {
        return ScreenInsets.SAFE_DRAWING;
    }

    /** Modifier.windowInsetsPadding(insets) */
    public static final ComposeModifier U(ComposeModifier modifier, ScreenInsets insets) {
        return modifier.c(new ModifierElement("windowInsetsPadding(" + insets + ")"));
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text,
     * shape, four colours, properties); defaults bit 2 modifier. The dialog node holds its slots
     * in M3's order: icon, title, text, then the dismiss and confirm buttons.
     */
    public static final void a(Function0 onDismissRequest, Object confirmButton, ComposeModifier modifier, Object dismissButton, Object icon, Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties, Composer composer, int changed, int defaults) {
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
