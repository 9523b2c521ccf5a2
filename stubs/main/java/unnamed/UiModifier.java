package unnamed;

/*
 * Stand-in for Compose's Modifier. Its other names (ComposeModifier, LayoutModifier,
 * ToSomeModifier, ModifierChain) are super-interfaces, so every modifier passes every alias.
 * then is CombinedUiModifier, the root (EmptyModifier.INSTANCE) is the empty modifier.
 */
public interface UiModifier extends ComposeModifier, LayoutModifier, ToSomeModifier, ModifierChain {
    Object foldIn(Combiner operation, Object initial);

    boolean all(UnaryFunction predicate);

    default UiModifier then(UiModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new CombinedUiModifier(this, other);
    }

    @Override
    default ToSomeModifier then(ToSomeModifier other) {
        return then((UiModifier) other);
    }

    @Override
    default ComposeModifier then(ComposeModifier other) {
        return then((UiModifier) other);
    }
}
