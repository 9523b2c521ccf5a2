package unnamed;

/* Stand-in for Compose's Modifier under its minified name to0 (c is then); every to0 is a UiModifier. */
public interface to0 {
    to0 c(to0 other);
}
