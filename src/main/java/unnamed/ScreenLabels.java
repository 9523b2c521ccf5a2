package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * The app's fixed labels, the composable singletons the minifier merged into other holders
 * (ListBuilders.closeLabel, ProfileConstants.FILE_INFO/GO_TO_PAGE/LOCK_ICON/PASSWORD_REQUIRED, LittleEndianReader.doneLabel): a text, or the password
 * dialog's lock icon, shown where a button or dialog slot takes them.
 */
public final class ScreenLabels {
    /** messageScreen's button, which closes the viewer. */
    public static final ComposableLambdaImpl CLOSE = label(-1412497012, "Close");
    /** The go-to-page dialog's title. */
    public static final ComposableLambdaImpl GO_TO_PAGE = label(1227313436, "Go to page");
    /** The file info dialog's title. */
    public static final ComposableLambdaImpl FILE_INFO = label(-370372541, "File info");
    /** The password dialog's title. */
    public static final ComposableLambdaImpl PASSWORD_REQUIRED = label(-1734183915, "Password required");
    /** The password dialog's icon. */
    public static final ComposableLambdaImpl LOCK_ICON = new ComposableLambdaImpl(1957744446, false, new Label(null));
    /** The selection bar's button, which copies the selected text. */
    public static final ComposableLambdaImpl COPY = label(585183571, "Copy");

    private ScreenLabels() {
    }

    /** TextButton(onClick, enabled) { Text(label) }, the dialogs' buttons. */
    static void textButton(Object onClick, boolean enabled, String label, Composer composer) {
        Buttons.button("TextButton", onClick, null, enabled, new Label(label), composer);
    }

    private static ComposableLambdaImpl label(int key, String text) {
        return new ComposableLambdaImpl(key, false, new Label(text));
    }

    /** A text (or, with none, the lock icon), in a dialog slot (composer, changed) or a button's row (scope, composer, changed). */
    static final class Label implements Function2, Function3 {
        private final String text;

        Label(String text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            Composer c = (Composer) composer;
            if (text == null) {
                IconComponent.icon(MaterialIcons.lock(), null, null, 0L, c, 48, 12);
            } else {
                MaterialText.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 131070);
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }
    }
}
