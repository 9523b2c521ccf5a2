package unnamed;

/* Stand-in for foundation's Modifier.clickable. */
public final class Clickables {
    private Clickables() {
    }

    public static final UiModifier clickable(UiModifier modifier, boolean enabled, Object onClick) {
        return modifier.then(new ClickableElement(enabled, onClick));
    }
}
