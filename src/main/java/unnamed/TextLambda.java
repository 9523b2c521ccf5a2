package unnamed;

/* A selection handle's semantics (kind 3): it is described as its text ("Selection start" or "Selection end"). */
public final class TextLambda implements Func1 {
    public final String text;
    public final byte kind;

    public TextLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ((SemanticsScope) receiver).setContentDescription(text);
        return kotlin.Unit.INSTANCE;
    }
}
