package unnamed;

/*
 * Stand-in for Compose's Modifier (renamed UiModifier). Its other names (to0, LayoutModifier,
 * ToSomeModifier, ModifierChain) are super-interfaces, so every modifier passes every alias.
 * then is CombinedUiModifier, the root (qo0.a) is the empty modifier.
 */
public interface UiModifier extends to0, LayoutModifier, ToSomeModifier, ModifierChain {
    Object foldIn(Combiner operation, Object initial);

    boolean all(UnaryFunction predicate);

    default UiModifier then(UiModifier other) {
        return other == qo0.a ? this : new CombinedUiModifier(this, other);
    }

    @Override
    default ToSomeModifier then(ToSomeModifier other) {
        return then((UiModifier) other);
    }

    @Override
    default to0 c(to0 other) {
        return then((UiModifier) other);
    }
}
