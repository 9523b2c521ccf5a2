package unnamed;

/* Stand-in for AccessibilityNodeInfoCompat.AccessibilityActionCompat. */
public final class SemanticsAction {
    public final Object action;
    public final int id;
    public final CharSequence label;
    public final Object command;

    public SemanticsAction(Object action, int id, CharSequence label, Object command) {
        this.action = action;
        this.id = id;
        this.label = label;
        this.command = command;
    }
}
