package unnamed;

/* Stand-in for Compose's AccessibilityAction: a label and its action. */
public final class SemanticsActionHolder {
    public final String label;
    public final Object action;

    public SemanticsActionHolder(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
