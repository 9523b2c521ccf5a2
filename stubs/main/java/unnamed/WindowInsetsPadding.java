package unnamed;

/* Stand-in for foundation's Modifier.windowInsetsPadding. */
public final class WindowInsetsPadding {
    private WindowInsetsPadding() {
    }

    public static final UiModifier insetsPadding(UiModifier modifier, ScreenInsets insets) {
        return modifier.then(new ModifierElement("windowInsetsPadding(" + insets + ")"));
    }
}
