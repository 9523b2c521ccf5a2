package unnamed;

/* Stand-in for Compose's Modifier companion, the empty modifier, held in INSTANCE. */
public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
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
