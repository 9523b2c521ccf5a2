package unnamed;

/* Stand-in for Compose's Modifier (c is then); every ComposeModifier is a UiModifier. */
public interface ComposeModifier {
    ComposeModifier then(ComposeModifier other);
}
