package unnamed;

/* Stand-in for Compose's Modifier and its then; every ComposeModifier is a UiModifier. */
public interface ComposeModifier {
    ComposeModifier then(ComposeModifier other);
}
