package unnamed;

/* Stand-in for a modifier helper (the magnifier's look). */
public final class ModifierExtras {
    private ModifierExtras() {
    }

    public static final UiModifier decorated(UiModifier modifier) {
        return modifier.then(new ModifierElement("decorated"));
    }
}
