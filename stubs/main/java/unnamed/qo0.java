package unnamed;

/* Stand-in for Compose's Modifier companion, the empty modifier, under its minified name qo0 (a is the instance). */
public final class qo0 implements UiModifier {
    public static final qo0 a = new qo0();

    private qo0() {
    }

    @Override
    public Object foldIn(Combiner operation, Object initial) {
        return initial;
    }

    @Override
    public boolean all(UnaryFunction predicate) {
        return true;
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
