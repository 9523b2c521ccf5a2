package unnamed;

/* Stand-in for Compose's Modifier (renamed ModifierChain); every one is a UiModifier. */
public interface ModifierChain {
}
