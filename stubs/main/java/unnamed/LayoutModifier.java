package unnamed;

/* Stand-in for Compose's Modifier (renamed LayoutModifier); every one is a UiModifier. */
public interface LayoutModifier {
}
