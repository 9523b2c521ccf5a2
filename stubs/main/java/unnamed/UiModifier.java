package unnamed;

/*
 * Stand-in for Compose's Modifier. Its other names (ComposeModifier, LayoutModifier,
 * ToSomeModifier, ModifierChain) are super-interfaces, so every modifier passes every alias.
 * then is CombinedUiModifier, the root (EmptyModifier.a) is the empty modifier.
 */
public interface UiModifier extends ComposeModifier, LayoutModifier, ToSomeModifier, ModifierChain {
    Object foldIn(Combiner operation, Object initial);

    boolean all(UnaryFunction predicate);

    default UiModifier then(UiModifier other) {
        return other == EmptyModifier.a ? this : new CombinedUiModifier(this, other);
    }

    @Override
    default ToSomeModifier then(ToSomeModifier other) {
        return then((UiModifier) other);
    }

    @Override
    default ComposeModifier c(ComposeModifier other) {
        return then((UiModifier) other);
    }
}
