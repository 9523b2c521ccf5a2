package unnamed;

/* Stand-in for Compose's Modifier; every one is a UiModifier. */
public interface ModifierChain {
}
