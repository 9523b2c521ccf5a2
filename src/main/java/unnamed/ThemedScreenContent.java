package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * The screen themedScreen shows (built with a kind it is the themed content, with
 * the caller's change flags it is themedScreen's restart). The content switches on the load state:
 * nothing while opening, the password dialog, the message screen of an error, or the viewer.
 */
public final class ThemedScreenContent implements Function2 {
    public final ScreenState state;
    public final ScreenActions actions;
    public final int flags;
    private final boolean restart;

    public ThemedScreenContent(ScreenState state, ScreenActions actions, byte kind) {
        this.state = state;
        this.actions = actions;
        this.flags = kind;
        this.restart = false;
    }

    public ThemedScreenContent(ScreenState state, ScreenActions actions, int flags) {
        this.state = state;
        this.actions = actions;
        this.flags = flags;
        this.restart = true;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (restart) {
            UiHelpersKt.themedScreen(state, actions, c, CollectionUtils.updateChangedFlags(flags | 1));
            return kotlin.Unit.INSTANCE;
        }
        LoadState current = state.collect(c);
        if (current instanceof LoadState.PasswordRequired) {
            c.beginReplaceGroup(-1523364826);
            LoadState.PasswordRequired required = (LoadState.PasswordRequired) current;
            Function1 onConfirm = password -> {
                actions.openDocument((String) password);
                return kotlin.Unit.INSTANCE;
            };
            UiHelpersKt.textInputDialog(required.getTitle(), required.getWrongPassword(), onConfirm, this::close, c, 0);
            c.endGroupOrNode(false);
        } else if (current instanceof LoadState.Error) {
            c.beginReplaceGroup(-1523091343);
            LoadState.Error error = (LoadState.Error) current;
            UiHelpersKt.messageScreen(MaterialIcons.errorOutline(), error.getTitle(), error.getMessage(), null, this::close, c, 0);
            c.endGroupOrNode(false);
        } else if (current instanceof LoadState.Ready) {
            c.beginReplaceGroup(-1522884660);
            ViewerScreenKt.viewerScreen(actions.loader, (LoadState.Ready) current, c);
            c.endGroupOrNode(false);
        } else {
            // Opening: an empty screen until the document is ready or refused.
            c.beginReplaceGroup(-1522737203);
            c.endGroupOrNode(false);
        }
        return kotlin.Unit.INSTANCE;
    }

    private Object close() {
        actions.close();
        return kotlin.Unit.INSTANCE;
    }
}
