package unnamed;

/* Stand-in for Compose's FocusPropertiesElement: Modifier.focusProperties with its scope lambda; compile-only. */
public final class LambdaElement extends ModifierElement {
    public final UnaryFunction scope;
    public final boolean flag;

    public LambdaElement(UnaryFunction scope, boolean flag) {
        super("focusProperties");
        this.scope = scope;
        this.flag = flag;
    }
}
