package unnamed;

/* Stand-in for foundation's Modifier.windowInsetsPadding under its minified holder z12. */
public final class z12 {
    private z12() {
    }

    public static final UiModifier insetsPadding(UiModifier modifier, ScreenInsets insets) {
        return modifier.then(new ModifierElement("windowInsetsPadding(" + insets + ")"));
    }
}
