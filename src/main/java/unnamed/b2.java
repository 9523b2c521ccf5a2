package unnamed;

/* Compile-only stand-in for the app's kind-tagged lambdas under the minified name b2 (kind 11 the text input dialog's confirm button, kind 12 infoRow's restart); not in the first commit. */
public final class b2 {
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
}
