package unnamed;

/*
 * Two of the app's lambdas under the minified name b2: kind 11 the password dialog's confirm
 * button (Open, which hands the typed password to onConfirm), kind 12 infoRow's restart.
 */
public final class b2 implements b60 {
    public final Object first;
    public final Object second;
    public final int flags;
    public final byte kind;

    public b2(x50 onConfirm, hr0 textState, byte kind) {
        this.first = onConfirm;
        this.second = textState;
        this.flags = 0;
        this.kind = kind;
    }

    public b2(String label, String value, int flags, byte kind) {
        this.first = label;
        this.second = value;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        u60 c = (u60) composer;
        if (kind == 12) {
            UiHelpersKt.infoRow((String) first, (String) second, c, CollectionUtils.updateChangedFlags(flags | 1));
        } else {
            x50 onConfirm = (x50) first;
            hr0 textState = (hr0) second;
            m50 confirm = () -> {
                onConfirm.i(textState.getValue());
                return kotlin.Unit.INSTANCE;
            };
            ScreenLabels.textButton(confirm, true, "Open", c);
        }
        return kotlin.Unit.INSTANCE;
    }
}
