package unnamed;

/* Stand-in for Compose's Modifier (renamed ToSomeModifier); every one is a UiModifier. */
public interface ToSomeModifier {
    ToSomeModifier then(ToSomeModifier other);
}
